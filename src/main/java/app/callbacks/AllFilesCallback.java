/*
 * Listener interface that receives a list of loaded file models.
 */
package app.callbacks;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import java.util.ArrayList;

public interface AllFilesCallback {
    void onAllFilesLoaded(ArrayList<AllFileModel> files);
}
