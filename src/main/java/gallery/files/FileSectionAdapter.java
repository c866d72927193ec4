/*
 * Shows vault files grouped into dated sections, in a sticky-header grid or list, read from
 * database cursors. The constructor loads one row per group, with columns "group_a" and "count".
 * Those rows set the number of sections, the header text and the item count of each section.
 * Binding an item queries that group's files into groupFilesCursor and reads the row at the
 * in-section index. Taps and long presses look the file up again through getFileModel, then either
 * flip its stored selected flag and refresh the host menu, or open it. The adapter joins the
 * default EventBus when it first creates an item holder, and stays registered until unregister()
 * is called.
 */
package gallery.files;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import events.DataChangedEvent;
import events.LongClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

public class FileSectionAdapter extends StickyHeaderGridAdapter {

    /**
     * Log tag for the exceptions caught while binding rows and handling clicks.
     */
    public final String TAG = FileSectionAdapter.class.getCanonicalName();
    /**
     * A value of 1 picks the grid layout, the selection overlay and the scale animations; any
     * other value picks the list layout. The checkbox is shown in selection mode only when the
     * value is 2.
     */
    public int viewType;
    /**
     * Only used to find the tapped file by encrypted_name before it is opened, and passed to the
     * host when the menu is refreshed.
     */
    public Cursor allFilesCursor;
    /**
     * One row per date group. Several methods move its shared position, so each one calls
     * moveToPosition before reading.
     */
    public Cursor cursor;
    /**
     * Closed and replaced on every item bind and every getFileModel call, so it always holds the
     * group that was queried last.
     */
    public Cursor groupFilesCursor;
    public boolean inSelectionMode = false;
    public Activity activity;
    /**
     * Set to the holder that onCreateItemViewHolder built most recently.
     */
    public ItemViewHolder lastHolder;
    public String folder;

    public FileSectionAdapter(Activity activity, int viewType, Cursor allFilesCursor, String folder) {
        this.activity = activity;
        this.viewType = viewType;
        this.allFilesCursor = allFilesCursor;
        this.folder = folder;
        // No code in this class assigns cursor again, so the section layout always comes from this
        // query.
        cursor = VaultFileDao.getInstance().getGroupCounts(DatabaseHelper.getInstance().getReadableDatabase(), folder, 4);
    }

    // Returns an empty string when the date cannot be parsed.
    public static String formatDate(String fromFormat, String toFormat, String dateStr) {
        // Both formats use the default locale, so month names in the output follow the device
        // language. A "yyyy-MM-dd" input turns into day, full month name and year.
        DateFormat inputFormat = new SimpleDateFormat(fromFormat, Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat(toFormat, Locale.getDefault());
        Date date;
        String str = "";
        try {
            date = inputFormat.parse(dateStr);
            str = outputFormat.format(date);
        } catch (ParseException ignored) {
        }
        return str;
    }

    @Override
    public int getSectionCount() {
        // With no group cursor there are no sections, so no headers or items are built.
        if (cursor == null)
            return 0;
        return cursor.getCount();
    }

    @Override
    public int getSectionItemCount(int section) {
        if (cursor != null && cursor.getCount() > 0) {
            // The section index is the row in the group cursor, and that row's "count" column is
            // the number of items in the section.
            cursor.moveToPosition(section);
            return cursor.getInt(cursor.getColumnIndexOrThrow("count"));
        } else
            return 0;
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(section);
            String dateString = cursor.getString(cursor.getColumnIndexOrThrow("group_a"));
            String date = formatDate("yyyy-MM-dd", "dd MMMM yyyy", dateString);
            Log.e("date", "onBindHeaderViewHolder: date => " + date);
            // When group_a is null the text is not set, so a recycled header keeps the text it had
            // before.
            if (dateString != null)
                viewHolder.dateView.setText("Created " + date);
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(section);
            String dateString = cursor.getString(cursor.getColumnIndexOrThrow("group_a"));
            if (dateString != null) {
                // The previous group cursor is closed before a new one is assigned, so only one is
                // open at a time.
                if (groupFilesCursor != null)
                    groupFilesCursor.close();
                // A FileFragmentActivity host queries with a null folder, and other hosts limit
                // the query to this adapter's folder. getFileModel makes the same choice, so both
                // resolve the same row for a given section and position.
                if (activity instanceof FileFragmentActivity)
                    groupFilesCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(), dateString, 4, null);
                else
                    groupFilesCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(), dateString, 4, folder);
                if (groupFilesCursor != null && groupFilesCursor.getCount() > 0)
                    try {
                        groupFilesCursor.moveToPosition(position);
                        final AllFilesCursorModel cursorModel = new AllFilesCursorModel(groupFilesCursor);
                        // The selected state comes from the stored file_selected column, so a
                        // recycled holder is reset from the database on every bind.
                        if (cursorModel.file_selected == 1) {
                            // In grid mode a selected item shows its overlay and plays scale_down
                            // each time it is bound.
                            if (viewType == 1) {
                                viewHolder.selectionOverlay.setVisibility(View.VISIBLE);
                                viewHolder.rootView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                            }
                            viewHolder.checkBox.setChecked(true);
                        } else {
                            viewHolder.selectionOverlay.setVisibility(View.INVISIBLE);
                            viewHolder.checkBox.setChecked(false);
                        }

                        // Outside selection mode the checkbox is hidden. In selection mode only
                        // list mode (2) makes it visible, and other modes leave its visibility
                        // unchanged.
                        if (!inSelectionMode)
                            viewHolder.checkBox.setVisibility(View.GONE);
                        else if (viewType == 2)
                            viewHolder.checkBox.setVisibility(View.VISIBLE);

                        viewHolder.titleView.setText(cursorModel.display_name);
                        viewHolder.sizeView.setText(MainApp.getInstance().formatSize(cursorModel.size));

                        // The listeners capture the holder, not the position, so they find the
                        // file at click time from the holder's current adapter position.
                        viewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                AllFilesCursorModel fileModel = null;
                                try {
                                    fileModel = getFileModel(viewHolder);
                                } catch (Exception e) {
                                    Log.d(TAG, e.toString());
                                }
                                // A long press only starts selection: it selects the file and
                                // posts LongClickEvent. In selection mode it does nothing, but it
                                // still consumes the press by returning true.
                                if (!inSelectionMode && fileModel != null) {
                                    toggleSelection(viewHolder, v, fileModel);
                                    EventBus.getDefault().post(new LongClickEvent());
                                }
                                return true;
                            }
                        });

                        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AllFilesCursorModel fileModel = null;
                                try {
                                    fileModel = getFileModel(viewHolder);
                                } catch (Exception e) {
                                    Log.d(TAG, e.toString());
                                }
                                if (fileModel == null)
                                    return;
                                // In selection mode a tap toggles the file; otherwise the tap
                                // opens it.
                                if (inSelectionMode)
                                    toggleSelection(viewHolder, v, fileModel);
                                else {
                                    // The file is opened only if a row in allFilesCursor has the
                                    // same encrypted_name, and the loop stops at the first match.
                                    for (int i = 0; i < allFilesCursor.getCount(); i++) {
                                        allFilesCursor.moveToPosition(i);
                                        AllFilesCursorModel filesCursorModel = new AllFilesCursorModel(allFilesCursor);
                                        if (fileModel.encrypted_name.equals(filesCursorModel.encrypted_name)) {
                                            Log.e("CHECKOPENFILE", "onClick: click--");
                                            String type = "application/*";
                                            String ext = fileModel.display_name.substring((fileModel.display_name.lastIndexOf(".") + 1), fileModel.display_name.length());
                                            if (ext.equalsIgnoreCase("pdf"))
                                                type = "application/pdf";
                                            else if (ext.equalsIgnoreCase("txt"))
                                                type = "text/plain";
                                            ((BaseActivity) activity).openFileWithAd(fileModel.path + File.separator + fileModel.encrypted_name, type);
                                            break;
                                        }
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Any exception during binding is logged, and the holder keeps whatever
                        // was set before the failure.
                        Log.d(TAG, e.toString());
                    }
            }
        }
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header_for_images, parent, false));
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Registration happens here rather than in the constructor, so DataChangedEvent is
        // received only after an item holder has been created.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The layout follows the field viewType, not the parameter of the same name passed by the
        // grid.
        if (this.viewType == 1)
            lastHolder = new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_grid, parent, false));
        else
            lastHolder = new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_list, parent, false));
        return lastHolder;
    }

    /**
     * Reads the flag from the stored model taken at click time. It flips the flag in the database
     * by encrypted_name, updates the overlay and checkbox, and plays scale_down on select or
     * scale_up on deselect in grid mode.
     */
    public void toggleSelection(FileViewHolder viewHolder, View v, AllFilesCursorModel fileModel) {
        if (fileModel.file_selected == 0) {
            if (viewType == 1) {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                viewHolder.selectionOverlay.setVisibility(View.VISIBLE);
            }
            viewHolder.checkBox.setChecked(true);
            VaultFileDao.getInstance().setFileSelectedByName(1, fileModel.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        } else {
            if (viewType == 1)
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up));
            viewHolder.checkBox.setChecked(false);
            viewHolder.selectionOverlay.setVisibility(View.INVISIBLE);
            VaultFileDao.getInstance().setFileSelectedByName(0, fileModel.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        }

        // This runs after the database write, so the selected-files query counts the new state.
        updateSelectionCount();
    }

    /**
     * Queries the selected files of type 4 again and passes them, with allFilesCursor, to the
     * host. The host must be a BaseActivity, or the cast fails.
     */
    public void updateSelectionCount() {
        ((BaseActivity) activity).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 4), allFilesCursor, false);
    }

    // Looks up the file shown at the holder's adapter position via its section and in-section index.
    public AllFilesCursorModel getFileModel(ViewHolder swipedPosition) {
        AllFilesCursorModel fileModel = null;
        // The flat adapter position, which counts headers, is turned into a section index and then
        // an offset inside that section.
        int p = getAdapterPositionSection(swipedPosition.getAdapterPosition());
        cursor.moveToPosition(p);
        int f = getItemSectionOffset(p, swipedPosition.getAdapterPosition());
        String dateString = cursor.getString(cursor.getColumnIndexOrThrow("group_a"));
        // Uses the same groupFilesCursor field as binding, so any cursor opened by a bind is
        // closed here.
        if (groupFilesCursor != null)
            groupFilesCursor.close();
        if (activity instanceof FileFragmentActivity)
            groupFilesCursor = VaultFileDao.getInstance()
                    .getFilesInGroup(DatabaseHelper.getInstance()
                            .getReadableDatabase(), dateString, 4, null);
        else
            groupFilesCursor = VaultFileDao.getInstance()
                    .getFilesInGroup(DatabaseHelper.getInstance()
                            .getReadableDatabase(), dateString, 4, folder);
        if (groupFilesCursor != null && groupFilesCursor.getCount() > 0) {
            groupFilesCursor.moveToPosition(f);
            fileModel = new AllFilesCursorModel(groupFilesCursor);
        }
        // Null when the group query returns no rows.
        return fileModel;
    }

    /**
     * Bound rows read inSelectionMode, so the flag is set before notifyDataSetChanged() runs.
     */
    public void setSelectionMode(boolean selectionMode) {
        // Setting the flag and then redrawing every row makes the checkboxes appear or disappear
        // together.
        this.inSelectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void unregister() {
        // The isRegistered check makes repeated calls do nothing.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and redraws every row from the database, so selection flags changed
     * elsewhere show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are flat positions, so an id does not follow a file when rows shift.
        return position;
    }

    public static class FileViewHolder extends ItemViewHolder {
        public TextView titleView, sizeView;
        public ImageView thumbnail, selectionOverlay;
        public View rootView;
        public CheckBox checkBox;

        public FileViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_contact);
            // SRC_IN keeps the icon's shape and replaces its colour with the theme colour. This is
            // done once per holder.
            thumbnail.setColorFilter(Constant.get_Theme_Color(), PorterDuff.Mode.SRC_IN);

            selectionOverlay = itemView.findViewById(R.id.img_selection);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleView = itemView.findViewById(R.id.txt_title);
            sizeView = itemView.findViewById(R.id.txt_size);
            rootView = itemView;
        }
    }

    public static class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {

        public TextView dateView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header shows only the "Created" date line for its section.
            dateView = itemView.findViewById(R.id.day_of_img);
        }
    }
}
