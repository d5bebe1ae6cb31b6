package app.task;

import android.content.Context;

import c.w.j_2;

import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.db.DownloadDb;

import app.db.dao.PicRecordDao;

public class DbInitTask extends Task {
    @Override
    public void run() {
        Context context = BaseApplication.application;
        // Lazily builds the download record database once
        if (DownloadDb.instance == null) {
            // The null check is repeated under the lock so that two racing runs build only one
            // instance.
            synchronized (DownloadDb.class) {
                if (DownloadDb.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    j_2.a builder = new j_2.a<>(applicationContext, DownloadDb.class, "pic_down_record");
                    builder.f = true;
                    builder.a(DownloadDb.migration);
                    DownloadDb.instance = (DownloadDb) builder.b();
                }
            }
        }
        PicRecordDao.RecordStore store = PicRecordDao.picRecordStore;
        PicRecordDao dao = DownloadDb.instance.getPicDownloadRecordDao();
        // Records are loaded only while the in-memory store is empty. A non-empty store is left as
        // it is.
        if (store.records.size() == 0) {
            store.records = dao.getAll();
        }
    }
}
