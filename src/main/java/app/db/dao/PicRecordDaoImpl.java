package app.db.dao;

import android.database.Cursor;

import app.db.entity.PicDownloadRecordEntity;

import c.w.e_2;
import c.w.f_2;
import c.w.j_2;
import c.w.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PicRecordDaoImpl implements PicRecordDao {
    public final j_2 database;
    public final f_2<PicDownloadRecordEntity> __insertionAdapterOfPicDownloadRecordEntity;

    //update
    public final e_2<PicDownloadRecordEntity> __updateAdapterOfPicDownloadRecordEntity;

    public PicRecordDaoImpl(j_2 database) {
        this.database = database;

        this.__insertionAdapterOfPicDownloadRecordEntity = new f_2<PicDownloadRecordEntity>(database) {
            public String c() {
                //model 和 数据库表 映射，命名规范
                return "INSERT OR ABORT INTO `PicDownloadRecordEntity` (`finalPicName`,`saveName`,`reflectSavePath`,`fialPicPath`,`finalPicPrintPath`,`extension`) VALUES (?,?,?,?,?,?)";
            }

            public void e(c.y.a.f_2 statement, PicDownloadRecordEntity value) {
                //赋值
                if (value.finalPicName == null) {
                    statement.s(1);
                } else {
                    statement.c(1, value.finalPicName);
                }

                if (value.saveName == null) {
                    statement.s(2);
                } else {
                    statement.c(2, value.saveName);
                }

                if (value.reflectSavePath == null) {
                    statement.s(3);
                } else {
                    statement.c(3, value.reflectSavePath);
                }

                if (value.fialPicPath == null) {
                    statement.s(4);
                } else {
                    statement.c(4, value.fialPicPath);
                }

                if (value.finalPicPrintPath == null) {
                    statement.s(5);
                } else {
                    statement.c(5, value.finalPicPrintPath);
                }

                if (value.extension == null) {
                    statement.s(6);
                } else {
                    statement.c(6, value.extension);
                }
            }
        };

        new AtomicBoolean(false);

        //Update
        this.__updateAdapterOfPicDownloadRecordEntity = new e_2<PicDownloadRecordEntity>(database) {
            public String c() {
                return "UPDATE OR ABORT `PicDownloadRecordEntity` SET `finalPicName` = ?,`saveName` = ?,`reflectSavePath` = ?,`fialPicPath` = ?,`finalPicPrintPath` = ?,`extension` = ? WHERE `finalPicName` = ?";
            }

            public void e(c.y.a.f_2 statement, PicDownloadRecordEntity value) {
                if (value.finalPicName == null) {
                    statement.s(1);
                } else {
                    statement.c(1, value.finalPicName);
                }

                if (value.saveName == null) {
                    statement.s(2);
                } else {
                    statement.c(2, value.saveName);
                }

                if (value.reflectSavePath == null) {
                    statement.s(3);
                } else {
                    statement.c(3, value.reflectSavePath);
                }

                if (value.fialPicPath == null) {
                    statement.s(4);
                } else {
                    statement.c(4, value.fialPicPath);
                }

                if (value.finalPicPrintPath == null) {
                    statement.s(5);
                } else {
                    statement.c(5, value.finalPicPrintPath);
                }

                if (value.extension == null) {
                    statement.s(6);
                } else {
                    statement.c(6, value.extension);
                }

                if (value.finalPicName == null) {
                    statement.s(7);
                } else {
                    statement.c(7, value.finalPicName);
                }

            }
        };

    }

    public void update(PicDownloadRecordEntity bean) {
        this.database.b();
        this.database.a();
        // i 非空时直接抛出 NullPointerException
        if (this.database.i != null) {
            throw null;
        }
        this.database.h();

        try {
            e_2<PicDownloadRecordEntity> _adapter = this.__updateAdapterOfPicDownloadRecordEntity;

            c.y.a.f_2 _stmt = _adapter.a();
            try {
                _adapter.e(_stmt, bean);
                _stmt.p();
            } catch (Throwable t) {
                _adapter.d(_stmt);
                throw t;
            }
            if (_stmt == _adapter.c) {
                _adapter.a.set(false);
            }

            this.database.c_4.R().L();
        } finally {
            this.database.e();
        }

    }

    @Override
    public void insert(PicDownloadRecordEntity bean) {
        this.database.b();
        this.database.a();
        // i 非空时直接抛出 NullPointerException
        if (this.database.i != null) {
            throw null;
        }
        this.database.h();

        try {

            f_2 _adapter = this.__insertionAdapterOfPicDownloadRecordEntity;

            c.y.a.f_2 _stmt = _adapter.a();
            try {
                _adapter.e(_stmt, bean);
                _stmt.V();
            } catch (Throwable t) {
                _adapter.d(_stmt);
                throw t;
            }
            if (_stmt == _adapter.c) {
                _adapter.a.set(false);
            }

            this.database.c_4.R().L();
        } finally {
            this.database.e();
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
        TreeMap<Integer, l_2> queryPool = l_2.a;
        l_2 _statement = null;
        synchronized (queryPool) {
            Map.Entry<Integer, l_2> entry = queryPool.ceilingEntry(0);
            if (entry != null) {
                queryPool.remove(entry.getKey());
                _statement = entry.getValue();
                _statement.b = _sql;
                _statement.i = 0;
            }
        }
        if (_statement == null) {
            _statement = new l_2(0);
            _statement.b = _sql;
            _statement.i = 0;
        }
        this.database.b();

        j_2 _db = this.database;
        Cursor _cursor = _db.k(_statement, null);

        List _result;
        try {
            int _cursorIndexOfFinalPicName = c.u.a.J(_cursor, "finalPicName");
            int _cursorIndexOfSaveName = c.u.a.J(_cursor, "saveName");

            int _cursorIndexOfReflectSavePath = c.u.a.J(_cursor, "reflectSavePath");

            int _cursorIndexOfFialPicPath = c.u.a.J(_cursor, "fialPicPath");

            int _cursorIndexOfFinalPicPrintPath = c.u.a.J(_cursor, "finalPicPrintPath");

            int _cursorIndexOfExtension = c.u.a.J(_cursor, "extension");

            _result = new ArrayList(_cursor.getCount());//数据库的数据

            while (_cursor.moveToNext()) { //赋值给对象
                PicDownloadRecordEntity _item = new PicDownloadRecordEntity();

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
            _cursor.close();
            _statement.T();
        }

        return _result;
    }
}
