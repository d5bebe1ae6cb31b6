/*
 * Opens the Room database of download records once and shares it through DownloadDb.instance. It
 * then fills the shared record store from that database if the store is empty.
 * allowMainThreadQueries lets getAll run on whatever thread calls run.
 */
package app.task;

import android.content.Context;

import androidx.room.Room;

import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.db.DownloadDb;

import app.db.dao.PicRecordDao;

public class DbInitTask extends Task {
    @Override
    public void run() {
        Context context = BaseApplication.application;
        // Lazily builds the download record database once
        if (DownloadDb.instance == null) {
            synchronized (DownloadDb.class) {
                if (DownloadDb.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    DownloadDb.instance = Room.databaseBuilder(applicationContext, DownloadDb.class, "pic_down_record")
                            .allowMainThreadQueries()
                            .addMigrations(DownloadDb.MIGRATION_1_TO_2)
                            .build();
                }
            }
        }
        PicRecordDao.PicRecordStore store = PicRecordDao.STORE;
        PicRecordDao dao = DownloadDb.instance.getPicDownloadRecordDao();
        // Records are loaded only into an empty store, so records already in memory are not
        // replaced. A database with no rows leaves the store empty, and the next run queries
        // again.
        if (store.records.size() == 0) {
            store.records = dao.getAll();
        }
    }
}
