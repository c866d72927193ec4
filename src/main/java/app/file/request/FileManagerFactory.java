/*
 * Builds a Dagger factory that creates a new FileManager from the provided Context on every get()
 * call.
 */
package app.file.request;

import android.content.Context;

import com.example.newapp.lock.demo.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManagerFactory {

    public static Factory<FileManager> create(Provider<Context> context) {
        return () -> new FileManager(context.get());
    }
}
