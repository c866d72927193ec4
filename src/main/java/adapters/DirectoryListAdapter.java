package adapters;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.daltenia.gallerylocker.hide.photo.video.R;

/**
 * The folder rows of AddFileActivity's browser: one name per row; the activity opens a tapped one.
 */
public class DirectoryListAdapter extends ArrayAdapter<String> {

    public DirectoryListAdapter(Activity activity, String[] names, String path) {
        super(activity, R.layout.row_picker_folder, R.id.txt_title, names);
    }
}
