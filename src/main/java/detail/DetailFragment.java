/*
 * Opens a cursor of the type's folders from FolderDao when the view is created and closes it when
 * the view is destroyed; the adapter reads rows directly from that cursor. Clicks hand off to the
 * hosting activity, which must be a BaseActivity or the cast in onCreateView throws.
 */
package detail;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import app.database.DatabaseHelper;
import app.database.FolderDao;

/**
 * Folder picker for the folder sheet of a BaseActivity. Row 0 makes a new folder of the type, the
 * other rows are its folders. Either way the selected files of that type move into the folder
 * (which also restores them from the recycle bin), and CreatedFolderEvent names the folder, which
 * the add screens take as their target.
 */
public class DetailFragment extends Fragment {
    /**
     * This is read back from the arguments in onCreateView, so after recreation it holds the type
     * the constructor stored.
     */
    public int type;
    private Cursor folders;

    /**
     * With this empty constructor the system can recreate the fragment, and the type then comes
     * from the saved arguments.
     */
    public DetailFragment() {
    }

    public DetailFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = requireArguments().getInt("type");
        BaseActivity activity = (BaseActivity) requireActivity();
        // The cursor stays open for as long as the adapter uses it and is closed only in
        // onDestroyView.
        folders = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), type);
        View view = inflater.inflate(R.layout.fragment_files_from_folder, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.row_folders_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView name = holder.itemView.findViewById(R.id.folderName);
                // Row 0 is the create row, so folder rows are shifted by one: position 3 reads
                // cursor row 2.
                if (position == 0) {
                    name.setText(R.string.create_folder);
                    holder.itemView.setOnClickListener(v -> activity.showAddFolderDialog(type, null, true));
                } else {
                    folders.moveToPosition(position - 1);
                    // The model is built at bind time and captured by the listener, so later
                    // cursor moves do not change which folder the click saves into.
                    FolderModel folder = new FolderModel(folders);
                    name.setText(folder.folder_name);
                    holder.itemView.setOnClickListener(v -> activity.saveFolder(folder, folder.folder_name, type, true));
                }
            }

            @Override
            public int getItemCount() {
                // One more than the folder count, for the create row, which therefore shows even
                // when there are no folders.
                return folders.getCount() + 1;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view destroyed before the cursor was assigned.
        if (folders != null) {
            folders.close();
        }
    }
}
