/*
 * Room database for picture download records. It exposes the record DAO and a migration from
 * schema version 1 to 2 that adds three columns to the record table.
 */
package com.bramerix.identificaitonphoto.db;

import app.db.dao.PicRecordDao;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DownloadDb extends RoomDatabase {
    public static DownloadDb instance;
    public abstract PicRecordDao getPicDownloadRecordDao();

    /**
     * Adds the columns as nullable TEXT so existing version-1 rows stay valid and match the
     * version-2 table shape that schema validation expects.
     */
    public static Migration MIGRATION_1_TO_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("alter table picdownloadrecordentity add column fialPicPath TEXT");
            database.execSQL("alter table picdownloadrecordentity add column extension TEXT");
            database.execSQL("alter table picdownloadrecordentity add column finalPicPrintPath TEXT");
        }
    };
}
