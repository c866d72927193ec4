/*
 * Keeps one process-wide Room database, named PLAYER_DB, that exposes a single video DAO. Callers
 * go through Companion.getInstance, which builds the database on the first call while holding the
 * shared lock and returns that same instance afterwards.
 */
package com.daltenia.gallerylocker.hide.photo.video.video.player.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import video.VideoDao;

public abstract class AppDatabase extends RoomDatabase {
    // Singleton prevents multiple instances of database opening at the same time.
    public static AppDatabase instance;

    public static final Companion Companion = new Companion(null);

    public static final Object lock = new Object();

    public abstract VideoDao getVideoDao();

    public static final class Companion {
        public Companion() {
        }

        public final AppDatabase getInstance(Context context) {
            synchronized (lock) {
                if (instance == null) {
                    // The application context stops the cached instance from holding an Activity.
                    // Main-thread queries are allowed, and a version change with no migration
                    // drops and recreates the tables.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "PLAYER_DB")
                            .allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
                return instance;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
