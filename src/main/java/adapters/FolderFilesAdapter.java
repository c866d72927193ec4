/*
 * Shows hidden audio files (type 3) in sticky-header sections, one per group_a value, optionally
 * for one folder. The constructor queries per-group counts once into groupCursor, which drives the
 * section count, the item counts and the headers. Each item bind runs a fresh query for its
 * section's files and takes the row at the item's offset. Selection lives in the database:
 * toggleSelection writes the flag, refreshes the host menu from a query of selected type-3 files
 * and redraws all rows. The adapter registers on the EventBus when built, so release must be
 * called, and groupCursor is closed when the adapter is detached.
 */
package adapters;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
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
import gallery.files.FileSectionAdapter;

/**
 * Sectioned grid (viewType 1) or list of one hidden folder's audio files, one section per "group_a"
 * value. As in the other group adapters, selection is kept in the database.
 */
public class FolderFilesAdapter extends StickyHeaderGridAdapter {
    public Activity activity;
    public int viewType;
    public Cursor filesCursor, groupCursor;
    public String folder;
    public boolean selectionMode = false;

    public FolderFilesAdapter(Activity activity, int viewType, Cursor filesCursor, String folder) {
        this.activity = activity;
        this.viewType = viewType;
        this.filesCursor = filesCursor;
        this.folder = folder;
        // Group counts are read only here, so notifyDataSetChanged reuses these counts and a
        // changed grouping needs a new adapter.
        groupCursor = VaultFileDao.getInstance().getGroupCounts(DatabaseHelper.getInstance().getReadableDatabase(), folder, 3);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getSectionCount() {
        return groupCursor.getCount();
    }

    @Override
    public int getSectionItemCount(int section) {
        // The section index is the group cursor's row, and its count column gives the section
        // size; for example, a count of 4 makes offsets 0 to 3.
        groupCursor.moveToPosition(section);
        return groupCursor.getInt(groupCursor.getColumnIndexOrThrow("count"));
    }

    public String groupAt(int section) {
        groupCursor.moveToPosition(section);
        return groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new HeaderViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_header_for_images, parent, false));
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(viewType == 1 ? R.layout.row_file_grid : R.layout.row_file_list, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section) {
        String group = groupAt(section);
        // A null group leaves the header text as inflated or last bound; otherwise group_a is
        // parsed as yyyy-MM-dd and shown as dd MMMM yyyy.
        if (group != null)
            ((TextView) holder.itemView.findViewById(R.id.day_of_img)).setText("Created " + FileSectionAdapter.formatDate("yyyy-MM-dd", "dd MMMM yyyy", group));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int offset) {
        // The section's files are queried on every bind, and the cursor is closed right after the
        // model is read from it.
        Cursor cursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(), groupAt(section), 3, folder);
        // If the group has fewer rows than its stored count, for example after a file was removed,
        // the bind is skipped and the view keeps its old content.
        final AllFilesCursorModel model = cursor.moveToPosition(offset) ? new AllFilesCursorModel(cursor) : null;
        cursor.close();
        if (model == null) return;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txt_title)).setText(model.display_name);
        ((TextView) view.findViewById(R.id.txt_size)).setText(MainApp.getInstance().formatSize(model.size));
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        checkBox.setChecked(model.file_selected == 1);
        // The grid marks selection with an overlay image, while the list uses a check box that
        // appears only in selection mode.
        checkBox.setVisibility(selectionMode && viewType != 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.img_selection).setVisibility(model.file_selected == 1 && viewType == 1 ? View.VISIBLE : View.INVISIBLE);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!selectionMode) {
                    toggleSelection(model);
                    EventBus.getDefault().post(new LongClickEvent());
                }
                // Returning true consumes the long press so that no click follows it.
                return true;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) toggleSelection(model);
                else ((BaseActivity) activity).openFileWithAd(model.path + File.separator + model.encrypted_name, "audio/*");
            }
        });
    }

    public void toggleSelection(AllFilesCursorModel model) {
        // Writes the opposite of the flag read at bind time, looking the row up by encrypted name.
        VaultFileDao.getInstance().setFileSelectedByName(model.file_selected == 1 ? 0 : 1, model.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        ((BaseActivity) activity).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 3), filesCursor, false);
        // Redraws all rows so that each one is rebound from the database with the new flag.
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only groupCursor is closed here; filesCursor is left to the caller that supplied it.
        groupCursor.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChangedEvent(DataChangedEvent event) {
        notifyDataSetChanged();
    }
}
