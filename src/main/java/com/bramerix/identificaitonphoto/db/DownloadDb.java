package com.bramerix.identificaitonphoto.db;

import app.db.dao.PicRecordDao;
import c.w.j_2;

public abstract class DownloadDb extends j_2 {
    public static DownloadDb instance;
    public abstract PicRecordDao getPicDownloadRecordDao();

    /**
     * Moves a version 1 database to version 2 by adding three nullable TEXT columns. Rows that
     * already exist get null in each of them.
     */
    public static c.w.o.a MIGRATION_1_TO_2 = new c.w.o.a(1, 2) {
        @Override
        public void a(c.y.a.b_2 database) {
            database.n("alter table picdownloadrecordentity add column fialPicPath TEXT");
            database.n("alter table picdownloadrecordentity add column extension TEXT");
            database.n("alter table picdownloadrecordentity add column finalPicPrintPath TEXT");
        }
    };
}
