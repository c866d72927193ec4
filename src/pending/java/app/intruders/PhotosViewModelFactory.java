package app.intruders;

import al.a_2;

import android.app.Application;

import com.example.newapp.lock.demo.file.FileManager;
import com.example.newapp.lock.demo.intruders.IntrudersPhotosViewModel;

import rj.d_2;

/**
 * Each get() builds a new IntrudersPhotosViewModel. It calls get() on both stored fields at that
 * moment, not at construction.
 */
public final class PhotosViewModelFactory implements d_2<IntrudersPhotosViewModel> {
  public final a_2<Application> application;

  public final a_2<FileManager> fileManager;

  public PhotosViewModelFactory(
      a_2<Application> application, a_2<FileManager> fileManager) {

    this.application = application;
    this.fileManager = fileManager;
  }

  @Override
  public IntrudersPhotosViewModel get() {
    return new IntrudersPhotosViewModel(application.get(), fileManager.get());
  }

  public static PhotosViewModelFactory create(
      a_2<Application> application, a_2<FileManager> fileManager) {
    return new PhotosViewModelFactory(application, fileManager);
  }
}
