/*
 * Assigns the given IntrudersListAdapter to the activity's intrudersListAdapter field.
 */
package app.intruders;

import com.example.newapp.lock.demo.intruders.IntrudersPhotosActivity;

public final class PhotosActivityInjector {

  public static void injectViewModel(
      IntrudersPhotosActivity photosActivity, IntrudersListAdapter adapter) {
    photosActivity.intrudersListAdapter = adapter;
  }
}
