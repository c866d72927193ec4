package com.example.newapp.lock.demo.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.LockManager;
import app.data.LockedApp;
import app.data.PasswordManager;
import app.data.Pattern;

/** The app lock's database: the locked apps and the lock pattern. */
@Database(entities = {LockedApp.class, Pattern.class}, version = 1, exportSchema = false)
public abstract class AppLockerDatabase extends RoomDatabase {

    public abstract LockManager getLockedAppsDao();

    public abstract PasswordManager getPatternDao();
}
