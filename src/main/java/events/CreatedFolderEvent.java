/*
 * An immutable carrier of one FolderModel, set at construction and read back through
 * getFolderModel.
 */
package events;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

public class CreatedFolderEvent {
    private final FolderModel folderModel;

    public CreatedFolderEvent(FolderModel folderModel) {
        this.folderModel = folderModel;
    }

    public FolderModel getFolderModel() {
        return folderModel;
    }
}
