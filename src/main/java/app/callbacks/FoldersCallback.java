/*
 * Listener interface that receives a list of loaded folder models.
 */
package app.callbacks;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import java.util.ArrayList;

public interface FoldersCallback {
    void onFoldersLoaded(ArrayList<FolderModel> folders);
}
