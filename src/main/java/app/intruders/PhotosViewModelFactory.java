/*
 * A Dagger Factory that builds a new IntrudersPhotosViewModel on every get() call. It resolves the
 * Application and FileManager providers at that moment, not when the factory is made. The static
 * create method is shorthand for the constructor.
 */
package app.intruders;

import javax.inject.Provider;

import android.app.Application;

import com.example.newapp.lock.demo.file.FileManager;
import com.example.newapp.lock.demo.intruders.IntrudersPhotosViewModel;

import dagger.internal.Factory;

public final class PhotosViewModelFactory implements Factory<IntrudersPhotosViewModel> {
  public final Provider<Application> application;

  public final Provider<FileManager> fileManager;

  public PhotosViewModelFactory(
      Provider<Application> application, Provider<FileManager> fileManager) {

    this.application = application;
    this.fileManager = fileManager;
  }

  @Override
  public IntrudersPhotosViewModel get() {
    // Both providers are queried on each call, so every view model gets whatever instances they
    // return at that time.
    return new IntrudersPhotosViewModel(application.get(), fileManager.get());
  }

  public static PhotosViewModelFactory create(
      Provider<Application> application, Provider<FileManager> fileManager) {
    return new PhotosViewModelFactory(application, fileManager);
  }
}
