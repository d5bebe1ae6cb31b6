/*
 * Concrete Room database backed by the single PicDownloadRecordEntity table. createOpenHelper
 * wraps a schema-version-2 delegate that creates, drops and validates that table, then builds the
 * SQLite helper from the configuration's factory. The invalidation tracker watches only that
 * table, and clearAllTables empties it. The DAO accessor lazily builds one PicRecordDaoImpl per
 * database instance, and every caller shares it.
 */
package com.bramerix.identificaitonphoto.db;

import android.content.Context;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.PicRecordDao;
import app.db.dao.PicRecordDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DownloadDb_Impl extends DownloadDb {
    /**
     * Cached DAO. It is volatile so that the unlocked first read in getPicDownloadRecordDao sees a
     * fully built instance published by another thread.
     */
    public volatile PicRecordDao picDownloadRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 must equal the end version of MIGRATION_1_TO_2. The two hash strings passed
        // after the delegate let RoomOpenHelper detect a stored schema that differs from this one.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // finalPicName is the only NOT NULL column and the primary key, so a second record
                // with the same name conflicts; every other column may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PicDownloadRecordEntity` (`finalPicName` TEXT NOT NULL, `saveName` TEXT, `reflectSavePath` TEXT, `fialPicPath` TEXT, `finalPicPrintPath` TEXT, `extension` TEXT, PRIMARY KEY(`finalPicName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps the schema identity hash in row 42; INSERT OR REPLACE
                // leaves exactly one row there even if creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a16a21b7b51066fc4af625c1cb5855d9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the record table; the master table is left as it is.
                _db.execSQL("DROP TABLE IF EXISTS `PicDownloadRecordEntity`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open handle for later queries, then attaches the invalidation tracker
                // to that same database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers before any migration step touches the
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape: six TEXT columns. finalPicName is non-null at primary-key
                // position 1; the other five are nullable at position 0. There are no foreign keys
                // or indices.
                final HashMap<String, TableInfo.Column> _columnsPicDownloadRecordEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsPicDownloadRecordEntity.put("finalPicName", new TableInfo.Column("finalPicName", "TEXT", true, 1, null, 1));
                _columnsPicDownloadRecordEntity.put("saveName", new TableInfo.Column("saveName", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("reflectSavePath", new TableInfo.Column("reflectSavePath", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("fialPicPath", new TableInfo.Column("fialPicPath", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("finalPicPrintPath", new TableInfo.Column("finalPicPrintPath", "TEXT", false, 0, null, 1));
                _columnsPicDownloadRecordEntity.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPicDownloadRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPicDownloadRecordEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPicDownloadRecordEntity = new TableInfo("PicDownloadRecordEntity", _columnsPicDownloadRecordEntity, _foreignKeysPicDownloadRecordEntity, _indicesPicDownloadRecordEntity);

                // Read the columns, foreign keys and indices of the existing table
                final TableInfo _existingPicDownloadRecordEntity = TableInfo.read(_db, "PicDownloadRecordEntity");
                // Any difference fails validation, and the message lists the expected and found
                // table info together. For example, if a migration skipped extension, Found would
                // show five columns against six.
                if (! _infoPicDownloadRecordEntity.equals(_existingPicDownloadRecordEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PicDownloadRecordEntity(com.bramerix.identificaitonphoto.db.entity.PicDownloadRecordEntity).\n"
                            + " Expected:\n" + _infoPicDownloadRecordEntity + "\n"
                            + " Found:\n" + _existingPicDownloadRecordEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a16a21b7b51066fc4af625c1cb5855d9", "ad6d36c5b94a16d91d3ca834e86adb43");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context fails fast with IllegalArgumentException before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper comes from the factory in the configuration, so whoever built that
        // configuration chooses the SQLite implementation.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name).callback(_openCallback).build());
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        _typeConvertersMap.put(PicRecordDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only PicDownloadRecordEntity is observed. With empty shadow-table and view maps, change
        // notifications come only from writes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PicDownloadRecordEntity");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows rather than dropping the table, so the schema and the master hash row
        // remain.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `PicDownloadRecordEntity`");
    }

    @Override
    public PicRecordDao getPicDownloadRecordDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // null check inside the lock stops two threads that both saw null from each building a
        // DAO.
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
