/*
 * Implements PicRecordDao over a Room database with hand-written SQL for the
 * PicDownloadRecordEntity table. The constructor builds an insertion adapter and an update adapter
 * once. insert and update each wrap their adapter in a transaction of its own. getAll runs a
 * SELECT through a pooled query object and maps each cursor row to a new entity. All three methods
 * call assertNotSuspendingTransaction before touching the database.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.PicDownloadRecordEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PicRecordDaoImpl implements PicRecordDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor; Room compiles the statement from createQuery and reuses it
     * across insert calls instead of preparing SQL each time.
     */
    public final EntityInsertionAdapter<PicDownloadRecordEntity> __insertionAdapterOfPicDownloadRecordEntity;

    //update
    public final EntityDeletionOrUpdateAdapter<PicDownloadRecordEntity> __updateAdapterOfPicDownloadRecordEntity;

    public PicRecordDaoImpl(RoomDatabase database) {
        this.database = database;

        this.__insertionAdapterOfPicDownloadRecordEntity = new EntityInsertionAdapter<PicDownloadRecordEntity>(database) {
            // OR ABORT means a row that breaks a table constraint aborts the statement with an
            // exception, which leaves insert's transaction unmarked so it rolls back.
            public String createQuery() {
                //model 和 数据库表 映射，命名规范
                return "INSERT OR ABORT INTO `PicDownloadRecordEntity` (`finalPicName`,`saveName`,`reflectSavePath`,`fialPicPath`,`finalPicPrintPath`,`extension`) VALUES (?,?,?,?,?,?)";
            }

            // Placeholders are one-based and follow the column order of the INSERT text; each
            // field is bound with bindNull when null, otherwise with bindString.
            public void bind(SupportSQLiteStatement statement, PicDownloadRecordEntity value) {
                //赋值
                if (value.finalPicName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.finalPicName);
                }

                if (value.saveName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.saveName);
                }

                if (value.reflectSavePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.reflectSavePath);
                }

                if (value.fialPicPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.fialPicPath);
                }

                if (value.finalPicPrintPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.finalPicPrintPath);
                }

                if (value.extension == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.extension);
                }
            }
        };

        new AtomicBoolean(false);

        //Update
        this.__updateAdapterOfPicDownloadRecordEntity = new EntityDeletionOrUpdateAdapter<PicDownloadRecordEntity>(database) {
            public String createQuery() {
                // The seventh placeholder is the WHERE key and is bound from the same finalPicName
                // as the first, so an update rewrites the name to itself and changes only the
                // other five columns of the matching row.
                return "UPDATE OR ABORT `PicDownloadRecordEntity` SET `finalPicName` = ?,`saveName` = ?,`reflectSavePath` = ?,`fialPicPath` = ?,`finalPicPrintPath` = ?,`extension` = ? WHERE `finalPicName` = ?";
            }

            public void bind(SupportSQLiteStatement statement, PicDownloadRecordEntity value) {
                if (value.finalPicName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.finalPicName);
                }

                if (value.saveName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.saveName);
                }

                if (value.reflectSavePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.reflectSavePath);
                }

                if (value.fialPicPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.fialPicPath);
                }

                if (value.finalPicPrintPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.finalPicPrintPath);
                }

                if (value.extension == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.extension);
                }

                // This value feeds the WHERE clause; with a null finalPicName the comparison "=
                // NULL" is never true in SQL, so the update touches no row.
                if (value.finalPicName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.finalPicName);
                }

            }
        };

    }

    /**
     * handle runs the UPDATE and returns the number of affected rows; that count is ignored, so a
     * name with no matching row completes without error and changes nothing.
     */
    public void update(PicDownloadRecordEntity bean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__updateAdapterOfPicDownloadRecordEntity.handle(bean);
            // This is reached only if handle did not throw; endTransaction in the finally block
            // then commits, or rolls back when an exception skipped this mark.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void insert(PicDownloadRecordEntity bean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, for example on an OR ABORT constraint failure,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            this.__insertionAdapterOfPicDownloadRecordEntity.insert(bean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public List<PicDownloadRecordEntity> getAll() {
        //就是select  （一些类似映射相关工作）
        String _sql = "SELECT " +
                "`picdownloadrecordentity`.`finalPicName` AS `finalPicName`, " +
                "`picdownloadrecordentity`.`saveName` AS `saveName`, " +
                "`picdownloadrecordentity`.`reflectSavePath` AS `reflectSavePath`, " +
                "`picdownloadrecordentity`.`fialPicPath` AS `fialPicPath`, " +
                "`picdownloadrecordentity`.`finalPicPrintPath` AS `finalPicPrintPath`, " +
                "`picdownloadrecordentity`.`extension` AS `extension` " +
                "FROM picdownloadrecordentity";

        // 从查询对象池中取一个可复用的对象，没有则新建
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query object is acquired before this check, so an assertion failure here leaves it
        // unreleased; the try/finally below covers only the cursor work.
        this.database.assertNotSuspendingTransaction();

        RoomDatabase _db = this.database;
        // maybeCopy false returns the live cursor rather than an in-memory copy; the null signal
        // means the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(_db, _statement, false, null);

        List _result;
        try {
            // Column indices are resolved once by their SELECT aliases before the loop;
            // getColumnIndexOrThrow throws if an alias is missing, that is, if the SQL text and
            // this mapping disagree.
            int _cursorIndexOfFinalPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPicName");
            int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");

            int _cursorIndexOfReflectSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "reflectSavePath");

            int _cursorIndexOfFialPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fialPicPath");

            int _cursorIndexOfFinalPicPrintPath = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPicPrintPath");

            int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");

            // Sized to the row count; for an empty table the count is 0 and an empty list is
            // returned, never null.
            _result = new ArrayList(_cursor.getCount());//数据库的数据

            while (_cursor.moveToNext()) { //赋值给对象
                PicDownloadRecordEntity _item = new PicDownloadRecordEntity();

                // Every column gets the same isNull check, so SQL NULL becomes an explicit Java
                // null on the entity.
                if (_cursor.isNull(_cursorIndexOfFinalPicName)) {
                    _item.finalPicName = null;
                } else {
                    _item.finalPicName = _cursor.getString(_cursorIndexOfFinalPicName);
                }

                if (_cursor.isNull(_cursorIndexOfSaveName)) {
                    _item.saveName = null;
                } else {
                    _item.saveName = _cursor.getString(_cursorIndexOfSaveName);
                }

                if (_cursor.isNull(_cursorIndexOfReflectSavePath)) {
                    _item.reflectSavePath = null;
                } else {
                    _item.reflectSavePath = _cursor.getString(_cursorIndexOfReflectSavePath);
                }

                if (_cursor.isNull(_cursorIndexOfFialPicPath)) {
                    _item.fialPicPath = null;
                } else {
                    _item.fialPicPath = _cursor.getString(_cursorIndexOfFialPicPath);
                }

                if (_cursor.isNull(_cursorIndexOfFinalPicPrintPath)) {
                    _item.finalPicPrintPath = null;
                } else {
                    _item.finalPicPrintPath = _cursor.getString(_cursorIndexOfFinalPicPrintPath);
                }

                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _item.extension = null;
                } else {
                    _item.extension = _cursor.getString(_cursorIndexOfExtension);
                }

                _result.add(_item);
            }
        } finally {
            // Closing and releasing happen in finally, so the pooled RoomSQLiteQuery goes back to
            // its pool even if mapping throws partway through the rows.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
