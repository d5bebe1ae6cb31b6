package com.bramerix.identificaitonphoto.db;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.PicRecordDao;
import app.db.dao.PicRecordDaoImpl;
import c.w.i_2;
import c.w.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DownloadDb_Impl extends DownloadDb {
    /**
     * This field is volatile so that the double-checked locking in getPicDownloadRecordDao hands
     * other threads a fully built DAO.
     */
    public volatile PicRecordDao picDownloadRecordDao;

    /**
     * Builds the open helper. Its inner check rejects a PicDownloadRecordEntity table whose shape
     * differs from the version 2 layout below.
     */
    @Override
    public c.y.a.c_2 d(c.w.c_2 configuration) {
        // This 2 is the version MIGRATION_1_TO_2 ends at. Keep the two in step when columns are
        // added.
        final k_2 _openCallback = new k_2(configuration, new k_2.a(2) {
            @Override
            public k_2.b_2 a(c.y.a.b_2 _db) {
                // These are the expected columns: the three from the original table plus the three
                // that MIGRATION_1_TO_2 adds. finalPicName is the only NOT NULL column and the
                // sole primary key column, at position 1.
                final HashMap<String, c.w.p.c_2.a> _columnsPicDownloadRecordEntity = new HashMap<String, c.w.p.c_2.a>(6);
                _columnsPicDownloadRecordEntity.put("finalPicName", new c.w.p.c_2.a("finalPicName", "TEXT", true, 1, null, 1));
                _columnsPicDownloadRecordEntity.put("saveName", new c.w.p.c_2.a("saveName", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("reflectSavePath", new c.w.p.c_2.a("reflectSavePath", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("fialPicPath", new c.w.p.c_2.a("fialPicPath", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("finalPicPrintPath", new c.w.p.c_2.a("finalPicPrintPath", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("extension", new c.w.p.c_2.a("extension", "TEXT", false, 0, null, 1));
                final HashSet<c.w.p.c_2.b_2> _foreignKeysPicDownloadRecordEntity = new HashSet<c.w.p.c_2.b_2>(0);
                final HashSet<c.w.p.c_2.d_2> _indicesPicDownloadRecordEntity = new HashSet<c.w.p.c_2.d_2>(0);
                final c.w.p.c_2 _infoPicDownloadRecordEntity = new c.w.p.c_2("PicDownloadRecordEntity", _columnsPicDownloadRecordEntity, _foreignKeysPicDownloadRecordEntity, _indicesPicDownloadRecordEntity);

                // Read the columns of the existing table
                Cursor _columnCursor = _db.W("PRAGMA table_info(`PicDownloadRecordEntity`)");
                final HashMap<String, c.w.p.c_2.a> _existingColumns = new HashMap<String, c.w.p.c_2.a>();
                try {
                    // If the cursor has no result columns, the map stays empty instead of the
                    // index lookups below failing.
                    if (_columnCursor.getColumnCount() > 0) {
                        int _nameIndex = _columnCursor.getColumnIndex("name");
                        int _typeIndex = _columnCursor.getColumnIndex("type");
                        int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                        int _pkIndex = _columnCursor.getColumnIndex("pk");
                        int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            String _name = _columnCursor.getString(_nameIndex);
                            String _type = _columnCursor.getString(_typeIndex);
                            boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                            // pk is 0 for a column outside the key; otherwise it is the column's
                            // 1-based position in the key.
                            int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
                            String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new c.w.p.c_2.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                // Read the foreign keys of the existing table
                final HashSet<c.w.p.c_2.b_2> _existingForeignKeys = new HashSet<c.w.p.c_2.b_2>();
                Cursor _foreignKeyCursor = _db.W("PRAGMA foreign_key_list(`PicDownloadRecordEntity`)");
                try {
                    int _idIndex = _foreignKeyCursor.getColumnIndex("id");
                    int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
                    int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
                    int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
                    int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
                    List<c.w.p.c_2.c_3> _mappings = c.w.p.c_2.a(_foreignKeyCursor);
                    int _count = _foreignKeyCursor.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _foreignKeyCursor.moveToPosition(_i);
                        // A key over several columns appears as several rows that share one id,
                        // with seq 0, 1, and so on. Only the seq 0 row starts a key, and the
                        // mapping list supplies all of its column pairs.
                        if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
                            int _id = _foreignKeyCursor.getInt(_idIndex);
                            ArrayList<String> _fromColumns = new ArrayList<String>();
                            ArrayList<String> _toColumns = new ArrayList<String>();
                            for (c.w.p.c_2.c_3 _mapping : _mappings) {
                                if (_mapping.a == _id) {
                                    _fromColumns.add(_mapping.c);
                                    _toColumns.add(_mapping.d);
                                }
                            }
                            // No foreign keys are expected, so any key found here makes the
                            // comparison fail.
                            _existingForeignKeys.add(new c.w.p.c_2.b_2(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                                    _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // Read the indices of the existing table; null when they cannot be read completely
                HashSet<c.w.p.c_2.d_2> _existingIndices = null;
                Cursor _indexCursor = _db.W("PRAGMA index_list(`PicDownloadRecordEntity`)");
                try {
                    int _nameIndex = _indexCursor.getColumnIndex("name");
                    int _originIndex = _indexCursor.getColumnIndex("origin");
                    int _uniqueIndex = _indexCursor.getColumnIndex("unique");
                    if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        final HashSet<c.w.p.c_2.d_2> _indices = new HashSet<c.w.p.c_2.d_2>();
                        boolean _complete = true;
                        while (_indexCursor.moveToNext()) {
                            // Only indices made by CREATE INDEX (origin "c") are counted. Indices
                            // that SQLite creates for UNIQUE or PRIMARY KEY constraints are
                            // skipped.
                            if (!"c".equals(_indexCursor.getString(_originIndex))) {
                                continue;
                            }
                            c.w.p.c_2.d_2 _index = c.w.p.c_2.b(_db, _indexCursor.getString(_nameIndex),
                                    _indexCursor.getInt(_uniqueIndex) == 1);
                            // One index that cannot be read drops the whole set to null rather
                            // than leaving a partial list.
                            if (_index == null) {
                                _complete = false;
                                break;
                            }
                            _indices.add(_index);
                        }
                        if (_complete) {
                            _existingIndices = _indices;
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final c.w.p.c_2 _existingPicDownloadRecordEntity = new c.w.p.c_2("PicDownloadRecordEntity", _existingColumns, _existingForeignKeys, _existingIndices);
                // On a mismatch, this returns false with both the expected and the found schema in
                // the message.
                if (! _infoPicDownloadRecordEntity.equals(_existingPicDownloadRecordEntity)) {
                    return new k_2.b_2(false, "PicDownloadRecordEntity(com.bramerix.identificaitonphoto.db.entity.PicDownloadRecordEntity).\n"
                            + " Expected:\n" + _infoPicDownloadRecordEntity + "\n"
                            + " Found:\n" + _existingPicDownloadRecordEntity);
                }
                // Reached only when the columns, foreign keys and indices all match.
                return new k_2.b_2(true, null);
            }
        }, "a16a21b7b51066fc4af625c1cb5855d9", "ad6d36c5b94a16d91d3ca834e86adb43");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Stops before a helper is built when no context was supplied.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final c.y.a.g.c_2 _factory = (c.y.a.g.c_2) configuration.a;
        return new c.y.a.g.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> f() {
        // PicRecordDao is registered with an empty converter list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        int _converterCount = PicRecordDaoImpl.converterCount;
        _typeConvertersMap.put(PicRecordDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public i_2 c() {
        // There are no shadow tables or views; PicDownloadRecordEntity is the only table listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "PicDownloadRecordEntity");
    }

    @Override
    public PicRecordDao getPicDownloadRecordDao() {
        if (picDownloadRecordDao != null) {
            return picDownloadRecordDao;
        } else {
            synchronized(this) {
                if(picDownloadRecordDao == null) {
                    picDownloadRecordDao = new PicRecordDaoImpl(this);
                }
                return picDownloadRecordDao;
            }
        }
    }
}
