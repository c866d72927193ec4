package video;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import s1.g0_2;
import s1.i0_2;
import s1.o_2;

import app.sqlite.n_2;

@SuppressWarnings("unchecked")
public final class VideoDaoImpl implements VideoDao {
   public final RoomDatabase __db;

   public final o_2<VideoEntity> __insertionAdapterOfVideoEntity;

   public final i0_2 __preparedStmtOfUpdateWatchedLength;

   public final i0_2 __preparedStmtOfTouchByUrl;

   public final i0_2 __preparedStmtOfDeleteAll;

   public VideoDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfVideoEntity = new o_2<VideoEntity>(__db) {
         @Override
         public void g(n_2 statement, VideoEntity entity) {
            statement.N(1, entity.getId());
            if (entity.getVideoUrl() == null) {
               statement.l0(2);
            } else {
               statement.s(2, entity.getVideoUrl());
            }

            if (entity.getWatchedLength() == null) {
               statement.l0(3);
            } else {
               statement.N(3, entity.getWatchedLength());
            }

         }

         @Override
         public String d() {
            // nullif turns id 0 into NULL so SQLite assigns a new rowid. A nonzero id that already
            // exists makes REPLACE delete that row and insert this one in its place.
            return "INSERT OR REPLACE INTO `video` (`id`,`videoUrl`,`watchedLength`) VALUES (nullif(?, 0),?,?)";
         }
      };
      this.__preparedStmtOfUpdateWatchedLength = new i0_2(__db) {
         @Override
         public String d() {
            // Sets the length on every row with this URL, not just one. No match changes nothing.
            String query = "UPDATE video SET watchedLength = ? WHERE videoUrl = ? ";
            return query;
         }
      };
      this.__preparedStmtOfTouchByUrl = new i0_2(__db) {
         @Override
         public String d() {
            // Assigns id to itself, so matched rows keep all their values.
            String query = "UPDATE video SET id = id  WHERE videoUrl = ?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteAll = new i0_2(__db) {
         @Override
         public String d() {
            String query = "Delete from video";
            return query;
         }
      };
   }

   @Override
   public void insert(VideoEntity video) {
      this.__db.d();
      this.__db.e();

      try {
         this.__insertionAdapterOfVideoEntity.i(video);
         this.__db.C();
      } finally {
         this.__db.i();
      }

   }

   @Override
   public void upsert(VideoEntity video) {
      VideoDao.VideoDaoHelper.upsert(this, video);
   }

   @Override
   public void updateWatchedLength(String videoUrl, long watchedLength) {
      this.__db.d();
      n_2 _stmt = this.__preparedStmtOfUpdateWatchedLength.a();
      _stmt.N(1, watchedLength);
      if (videoUrl == null) {
         _stmt.l0(2);
      } else {
         _stmt.s(2, videoUrl);
      }

      this.__db.e();

      try {
         _stmt.x();
         this.__db.C();
      } finally {
         this.__db.i();
         this.__preparedStmtOfUpdateWatchedLength.f(_stmt);
      }

   }

   @Override
   public void touchByUrl(String videoUrl) {
      this.__db.d();
      n_2 _stmt = this.__preparedStmtOfTouchByUrl.a();
      if (videoUrl == null) {
         _stmt.l0(1);
      } else {
         _stmt.s(1, videoUrl);
      }

      this.__db.e();

      try {
         _stmt.x();
         this.__db.C();
      } finally {
         this.__db.i();
         this.__preparedStmtOfTouchByUrl.f(_stmt);
      }

   }

   @Override
   public void deleteAll() {
      this.__db.d();
      n_2 _stmt = this.__preparedStmtOfDeleteAll.a();
      this.__db.e();

      try {
         _stmt.x();
         this.__db.C();
      } finally {
         this.__db.i();
         this.__preparedStmtOfDeleteAll.f(_stmt);
      }

   }

   @Override
   public List<VideoEntity> getAll() {
      String _sql = "SELECT * FROM video";
      g0_2 _statement = g0_2.d(_sql, 0);
      this.__db.d();
      Cursor _cursor = u1.c_2.b(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = u1.b_2.e(_cursor, "id");
         int _cursorIndexOfVideoUrl = u1.b_2.e(_cursor, "videoUrl");
         int _cursorIndexOfWatchedLength = u1.b_2.e(_cursor, "watchedLength");
         // Sized to the row count up front. An empty table gives an empty list, never null.
         ArrayList _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpVideoUrl = null;
            // Nullable columns map to null rather than to 0 or an empty string.
            if (!_cursor.isNull(_cursorIndexOfVideoUrl)) {
               _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }

            Long _tmpWatchedLength = null;
            if (!_cursor.isNull(_cursorIndexOfWatchedLength)) {
               _tmpWatchedLength = _cursor.getLong(_cursorIndexOfWatchedLength);
            }

            // id is not a constructor parameter, so it is set on the item afterwards.
            VideoEntity _item = new VideoEntity(_tmpVideoUrl, _tmpWatchedLength);
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
         }

         return _result;
      } finally {
         // The cursor is closed even if reading a row throws.
         _cursor.close();
         _statement.m();
      }
   }

   @Override
   public List<VideoEntity> findByUrl(String videoUrl) {
      String _sql = "SELECT * from video WHERE videoUrl= ?";
      g0_2 _statement = g0_2.d(_sql, 1);
      if (videoUrl == null) {
         _statement.l0(1);
      } else {
         _statement.s(1, videoUrl);
      }

      this.__db.d();
      Cursor _cursor = u1.c_2.b(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = u1.b_2.e(_cursor, "id");
         int _cursorIndexOfVideoUrl = u1.b_2.e(_cursor, "videoUrl");
         int _cursorIndexOfWatchedLength = u1.b_2.e(_cursor, "watchedLength");
         ArrayList _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpVideoUrl = null;
            if (!_cursor.isNull(_cursorIndexOfVideoUrl)) {
               _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }

            Long _tmpWatchedLength = null;
            if (!_cursor.isNull(_cursorIndexOfWatchedLength)) {
               _tmpWatchedLength = _cursor.getLong(_cursorIndexOfWatchedLength);
            }

            // Rows are built the same way as in getAll, so both methods return entities of the
            // same shape.
            VideoEntity _item = new VideoEntity(_tmpVideoUrl, _tmpWatchedLength);
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.m();
      }
   }
}
