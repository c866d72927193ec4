/*
 * Builds file-name rows for the add-file picker on top of ArrayAdapter's default text binding.
 * Each row's check box change is reported, with that row's name, to the AddFileActivity host.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.files.AddFileActivity;

/**
 * The document rows of AddFileActivity's browser. A row is a CheckableLayout, so the list's checked
 * state reaches its check box, which reports it to AddFileActivity.updateFileSelection.
 */
public class FileListAdapter extends ArrayAdapter<String> {
    public AddFileActivity activity;

    public FileListAdapter(Activity activity, String[] names, String path) {
        super(activity, R.layout.row_picker_file, R.id.txt_title, names);
        // The cast throws unless the host is an AddFileActivity.
        this.activity = (AddFileActivity) activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final String name = getItem(position);
        ((CheckBox) view.findViewById(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                activity.updateFileSelection(checked, name);
            }
        });
        return view;
    }
}
