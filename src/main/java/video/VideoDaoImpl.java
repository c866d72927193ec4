/*
 * Stores and reads video rows (id, videoUrl, watchedLength) in a Room database. The constructor
 * prepares one insertion adapter and three shared statements. insert, updateWatchedLength,
 * touchByUrl and deleteAll each acquire or use their statement, bind values, run it in a
 * transaction and release it in finally. getAll and findByUrl bind a RoomSQLiteQuery, copy each
 * cursor row into a VideoEntity, then close the cursor and release the query. upsert hands off to
 * VideoDaoHelper, which calls findByUrl and then either insert or touchByUrl as separate calls.
 */
package video;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class VideoDaoImpl implements VideoDao {
   public final RoomDatabase __db;

   public final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

   /**
    * Shared statements are compiled once and reused; each acquire must be matched by a release,
    * which the methods do in finally, or the statement stays in use.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateWatchedLength;

   public final SharedSQLiteStatement __preparedStmtOfTouchByUrl;

   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public VideoDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
         @Override
         protected void bind(SupportSQLiteStatement statement, VideoEntity entity) {
            // Binding order must match the placeholders in createQuery: 1 id, 2 videoUrl, 3
            // watchedLength. A null URL or length is bound as SQL NULL.
            statement.bindLong(1, entity.getId());
            if (entity.getVideoUrl() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getVideoUrl());
            }

            if (entity.getWatchedLength() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, entity.getWatchedLength());
            }

         }

         @Override
         protected String createQuery() {
            // nullif(?, 0) turns id 0, the value of an entity whose id was never set, into NULL,
            // so key 0 is not written explicitly. OR REPLACE makes a conflicting row be replaced
            // instead of the insert failing.
            return "INSERT OR REPLACE INTO `video` (`id`,`videoUrl`,`watchedLength`) VALUES (nullif(?, 0),?,?)";
         }
      };
      this.__preparedStmtOfUpdateWatchedLength = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            // Updates every row with this URL, zero or more. If the URL is null, NULL is bound,
            // and videoUrl = NULL matches no row in SQL, so nothing changes.
            String query = "UPDATE video SET watchedLength = ? WHERE videoUrl = ? ";
            return query;
         }
      };
      this.__preparedStmtOfTouchByUrl = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            // Assigns id to itself, so matching rows are written with unchanged values.
            // watchedLength is untouched, and no match means no change.
            String query = "UPDATE video SET id = id  WHERE videoUrl = ?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            // No WHERE clause, so every row in the table is removed.
            String query = "Delete from video";
            return query;
         }
      };
   }

   @Override
   public void insert(VideoEntity video) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfVideoEntity.insert(video);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * When the URL already exists, the stored row keeps its watchedLength and the length in the
    * given entity is not saved. With a null URL, findByUrl finds nothing, so a new row is always
    * inserted.
    */
   @Override
   public void upsert(VideoEntity video) {
      VideoDao.VideoDaoHelper.upsert(this, video);
   }

   @Override
   public void updateWatchedLength(String videoUrl, long watchedLength) {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired and bound before the transaction and released only after
      // endTransaction, in finally.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateWatchedLength.acquire();
      _stmt.bindLong(1, watchedLength);
      if (videoUrl == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, videoUrl);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         // setTransactionSuccessful is reached only if the update did not throw; otherwise
         // endTransaction rolls the change back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateWatchedLength.release(_stmt);
      }

   }

   @Override
   public void touchByUrl(String videoUrl) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfTouchByUrl.acquire();
      if (videoUrl == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, videoUrl);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfTouchByUrl.release(_stmt);
      }

   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public List<VideoEntity> getAll() {
      String _sql = "SELECT * FROM video";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      // Room's query helper runs the SQL; the cursor must be closed in the finally block below.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
         int _cursorIndexOfWatchedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedLength");
         // Sized to the cursor's row count, so the list does not grow while rows are copied.
         ArrayList _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpVideoUrl = null;
            // videoUrl and watchedLength are read as null when the column is NULL. The id is read
            // with getInt and set after construction, because the two-argument constructor does
            // not take it.
            if (!_cursor.isNull(_cursorIndexOfVideoUrl)) {
               _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }

            Long _tmpWatchedLength = null;
            if (!_cursor.isNull(_cursorIndexOfWatchedLength)) {
               _tmpWatchedLength = _cursor.getLong(_cursorIndexOfWatchedLength);
            }

            VideoEntity _item = new VideoEntity(_tmpVideoUrl, _tmpWatchedLength);
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
         }

         return _result;
      } finally {
         // Runs even when getColumnIndexOrThrow throws on a missing column, so the cursor and
         // pooled query are always given back.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<VideoEntity> findByUrl(String videoUrl) {
      String _sql = "SELECT * from video WHERE videoUrl= ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // A null URL binds NULL, which equals nothing in SQL, so the result is an empty list rather
      // than rows with a null URL.
      if (videoUrl == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, videoUrl);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
         int _cursorIndexOfWatchedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedLength");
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

            VideoEntity _item = new VideoEntity(_tmpVideoUrl, _tmpWatchedLength);
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
