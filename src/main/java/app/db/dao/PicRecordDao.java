/*
 * Defines the contract for reading and writing picture download records, plus a process-wide
 * in-memory cache, STORE, that mirrors the rows. Writes go through PicRecordStore.upsert, which
 * writes to the database before it updates the cache. The static find reads only the cache, so it
 * returns null for any name that has not yet been upserted or added to records.
 */
package app.db.dao;

import app.db.entity.PicDownloadRecordEntity;

import java.util.ArrayList;
import java.util.List;

public interface PicRecordDao {

    void update(PicDownloadRecordEntity bean);

    void insert(PicDownloadRecordEntity bean);

    List<PicDownloadRecordEntity> getAll();

    //内存缓存，写入时同步到数据库
    class PicRecordStore {

        public List<PicDownloadRecordEntity> records = new ArrayList<>(8);

        public void upsert(PicRecordDao picRecordDao, PicDownloadRecordEntity bean) {
            for (int i = 0; i < records.size(); i++) {
                PicDownloadRecordEntity record = records.get(i);
                if (record.finalPicName.equalsIgnoreCase(bean.finalPicName)) {
                    picRecordDao.update(bean);

                    // Only the five non-key fields are copied into the cached entry, so the
                    // matched finalPicName keeps its cached casing: a cached "A1" stays "A1" after
                    // upserting "a1".
                    records.get(i).fialPicPath = bean.fialPicPath;
                    records.get(i).reflectSavePath = bean.reflectSavePath;
                    records.get(i).saveName = bean.saveName;
                    records.get(i).finalPicPrintPath = bean.finalPicPrintPath;
                    records.get(i).extension = bean.extension;
                    return;
                }
            }
            picRecordDao.insert(bean);
            records.add(bean);
        }

        public PicDownloadRecordEntity findByName(String finalPicName) {
            for (PicDownloadRecordEntity record : records) {
                if (record.finalPicName.equalsIgnoreCase(finalPicName)) {
                    return record;
                }
            }
            return null;
        }
    }

    PicRecordStore STORE = new PicRecordStore();

    /** The download record of an order (named by the order id), or null. */
    static PicDownloadRecordEntity find(String finalPicName) {
        return STORE.findByName(finalPicName);
    }
}
