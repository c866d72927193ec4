package adapters;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import events.DataChangedEvent;
import events.LongClickEvent;

/**
 * The hidden audio files of one folder, or of all folders when folderId is null, as grid (layout 1)
 * or list rows. Selection is kept in the database by encrypted name, as in the other file lists.
 */
public class FolderFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public int layout;
    public Cursor cursor;
    public String folderId;
    public boolean selectionMode = false;

    public FolderFilesAdapter(Activity activity, int layout, Cursor cursor, String folderId) {
        this.activity = activity;
        this.layout = layout;
        this.cursor = cursor;
        this.folderId = folderId;
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout == 1 ? R.layout.row_file_grid : R.layout.row_file_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        cursor.moveToPosition(position);
        AllFilesCursorModel file = new AllFilesCursorModel(cursor);
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.img_contact)).setImageResource(R.drawable.ic_music_png);
        ((TextView) row.findViewById(R.id.txt_title)).setText(file.display_name);
        ((TextView) row.findViewById(R.id.txt_size)).setText(MainApp.getInstance().formatSize(file.size));
        CheckBox checkBox = row.findViewById(R.id.checkbox);
        checkBox.setChecked(file.file_selected == 1);
        checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        row.setOnClickListener(v -> {
            if (selectionMode) toggleSelection(holder.getAdapterPosition());
            else ((BaseActivity) activity).openFileWithAd(file.path + File.separator + file.encrypted_name, "audio/*");
        });
        row.setOnLongClickListener(v -> {
            if (!selectionMode) {
                toggleSelection(holder.getAdapterPosition());
                EventBus.getDefault().post(new LongClickEvent());
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    /**
     * Flips the row's stored selection, then updates the rows and the host's buttons.
     */
    public void toggleSelection(int position) {
        cursor.moveToPosition(position);
        AllFilesCursorModel file = new AllFilesCursorModel(cursor);
        VaultFileDao.getInstance().setFileSelectedByName(file.file_selected == 1 ? 0 : 1, file.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        notifyDataSetChanged(null);
        ((BaseActivity) activity).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 3), cursor, false);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * Re-reads the files, so rows show selections written elsewhere (select all).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        cursor = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folderId, 3);
        notifyDataSetChanged();
    }

    public void release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
