/*
 * Orders file models by last_Edited, newest first.
 */
package app.media;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import java.util.Comparator;

public class FileDateComparator implements Comparator<AllFileModel> {
    @Override
    public int compare(AllFileModel item1, AllFileModel item2) {
        // Comparing item2 with item1 inverts the order: with times 200 and 100, the 200 item comes
        // first.
        return Long.valueOf(item2.last_Edited).compareTo(item1.last_Edited);
    }
}
