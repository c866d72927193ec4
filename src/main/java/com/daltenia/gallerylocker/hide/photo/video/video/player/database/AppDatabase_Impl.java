package com.daltenia.gallerylocker.hide.photo.video.video.player.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import util.DbUtil;
import util.TableInfo;
import video.VideoDao;
import video.VideoDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile VideoDao _videoDao;

  @Override
  public SqlOpenHelper h(final DatabaseConfiguration config) {
    // Schema version 3. The hash written into room_master_table below must stay equal to the first
    // hash passed after this delegate, because Room compares the stored hash with it on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(final SqlDatabase db) {
        // id is NOT NULL and auto-incremented, while videoUrl and watchedLength accept NULL. The
        // validation below expects exactly this shape.
        db.execSql("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT, `watchedLength` INTEGER)");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa6e7cb824790173fe28efc38ba5992f')");
      }

      @Override
      public void b(final SqlDatabase db) {
        // The table is dropped before each callback in h runs, so the callbacks see it already
        // gone.
        db.execSql("DROP TABLE IF EXISTS `video`");
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = AppDatabase_Impl.this.h.get(_i);
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(final SqlDatabase db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = AppDatabase_Impl.this.h.get(_i);
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(final SqlDatabase db) {
        // Both steps run before the callback loop, so callbacks are notified only after db is
        // assigned and v has run.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.v(db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = AppDatabase_Impl.this.h.get(_i);
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(final SqlDatabase db) {
      }

      @Override
      public void f(final SqlDatabase db) {
        // This schema declares no FTS tables.
        DbUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(final SqlDatabase db) {
        // Only id is NOT NULL and primary key (position 1). Any difference in type, nullability or
        // keys from the stored table fails validation, and the message gives both descriptions.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(3);
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
        _columnsVideo.put("watchedLength", new TableInfo.Column("watchedLength", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.photo.vault.calculator.video.player.database.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa6e7cb824790173fe28efc38ba5992f", "73de97cc5a64d652001c54747045140b");
    final SqlOpenHelper.Configuration.Builder _b = SqlOpenHelper.Configuration.builder(config.b);
    _b.name(config.c).callback(_openCallback);
    return config.a.create(_b.build());
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the video table is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video");
  }

  @Override
  public VideoDao getVideoDao() {
    // Double-checked locking. The volatile field lets this unsynchronized read see a fully built
    // DAO, and the second check inside the lock stops two threads from each creating one.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }
}
