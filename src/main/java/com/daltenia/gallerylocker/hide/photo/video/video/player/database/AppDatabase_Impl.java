/*
 * Room's concrete database: it builds the SQLite open helper whose delegate creates, drops, opens
 * and validates the single video table, tracks changes to that table, and lazily creates one
 * shared video DAO. On open, Room compares the stored identity hash with the expected one. It then
 * runs onValidateSchema to check the live columns against the expected layout, and a mismatch
 * fails the open with both layouts in the message.
 */
package com.daltenia.gallerylocker.hide.photo.video.video.player.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import video.VideoDao;
import video.VideoDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile VideoDao _videoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 3. When the file holds another version and no migration applies, the
    // destructive fallback set in AppDatabase calls dropAllTables and then createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      protected void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT, `watchedLength` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's metadata table so later opens can check the
        // file against this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa6e7cb824790173fe28efc38ba5992f')");
      }

      @Override
      protected void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `video`");
        // Registered callbacks are told about a destructive migration after the table is dropped.
        // The null check covers a builder with no callbacks.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onCreate(db);
          }
        }
      }

      @Override
      protected void onOpen(final SupportSQLiteDatabase db) {
        // The open handle and the invalidation tracker are set up before any callback's onOpen
        // runs.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onOpen(db);
          }
        }
      }

      @Override
      protected void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      protected void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin. id is the only not-null column and the first key column.
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
        _columnsVideo.put("watchedLength", new TableInfo.Column("watchedLength", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // Reads the actual layout of the video table from the opened file and compares columns,
        // foreign keys and indices as one value.
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.photo.vault.calculator.video.player.database.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa6e7cb824790173fe28efc38ba5992f", "73de97cc5a64d652001c54747045140b");
    final SupportSQLiteOpenHelper.Configuration.Builder _b = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _b.name(config.name).callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_b.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the video table is tracked, with no shadow tables or views, so observers hear about
    // changes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deletes all rows in one transaction. If the delete throws, endTransaction runs without
    // setTransactionSuccessful and rolls it back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      // Double-checked locking on the volatile field. The fast path skips the lock once the field
      // is set, and the second null check inside the lock stops two threads from both creating a
      // VideoDaoImpl.
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }
}
