/*
 * Backs a sticky-header grid or list of vault images straight from the database. A group-count
 * cursor gives one section per date group, with that group's row count. Each bound cell queries
 * the files of its group and reads the row at its offset. Taps map the cell back to a database row
 * through getModelAt. In edit mode a tap flips the row's selected flag in the database and
 * refreshes the host activity's menu; otherwise it finds the row's index in the full cursor and
 * opens the full-screen viewer there. The adapter subscribes to EventBus when it first creates an
 * item holder, reloads the group cursor on each DataChangedEvent, and stops listening when the
 * owner calls unregisterEventBus.
 */
package app.gallery;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.imageloader.ImageLoaderConfigFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.DataChangedEvent;
import events.LongClickEvent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

/**
 * Sectioned adapter showing the vault's images grouped by their creation date.
 */
public class ImagesGroupAdapter extends StickyHeaderGridAdapter{
    /**
     * Scratch cursor for one group's files; each bind and each getModelAt call reassigns it and
     * closes it, so it holds nothing usable between calls.
     */
    public Cursor itemCursor;
    public Activity context;
    /**
     * 1 inflates the grid layout, with a selection overlay and press animations. 2 inflates the
     * list layout and shows the checkbox in edit mode. Any other value also inflates the list
     * layout.
     */
    public int viewType;
    public ImageLoader imageLoader;
    public DisplayImageOptions options;
    /**
     * cursor is the full image list, and its row indexes are what the viewer and the menu use.
     * groupCursor has one row per section, with the columns group_a (the group key) and count.
     */
    public Cursor cursor, groupCursor;
    public String albumName;
    /**
     * When true, taps toggle selection and long presses do nothing; change it through setEditable
     * so the cells rebind.
     */
    public boolean editable = false;
    public final String tag = ImagesGroupAdapter.class.getCanonicalName();
    /**
     * Holds only the most recently created item holder.
     */
    public StickyHeaderGridAdapter.ItemViewHolder viewHolder;

    public ImagesGroupAdapter(final Activity context, int viewType, Cursor cursor, String albumName) {
        this.context = context;
        this.viewType = viewType;
        this.cursor = cursor;
        this.albumName = albumName;
        // Queried here and again on each data-changed event before rows are rebound.
        groupCursor = VaultFileDao.getInstance().getGroupCounts(DatabaseHelper.getInstance().getReadableDatabase(), albumName, 1);
        imageLoader = ImageLoader.getInstance();
        // Initialises the shared Universal Image Loader instance with the app's configuration each
        // time an adapter is built.
        imageLoader.init(ImageLoaderConfigFactory.create(context));
        // Loader options: a placeholder while loading, the folder cover on failure, and caching in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_gallery_placeholder)
                .showImageOnFail(R.drawable.ic_folder_cover)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }


    /**
     * Parses a date string with one pattern and formats it with another, using the default locale,
     * so month names follow the device language. If parsing fails, the empty string is returned
     * instead of throwing.
     */
    public static String formatDate(String fromFormat, String toFormat, String dateToFormat) {
        SimpleDateFormat formatterOld = new SimpleDateFormat(fromFormat, Locale.getDefault());
        SimpleDateFormat formatterNew = new SimpleDateFormat(toFormat, Locale.getDefault());
        Date date = null;
        String formatedDate = "";
        try {
            date = formatterOld.parse(dateToFormat);
            formatedDate = formatterNew.format(date);

        } catch (ParseException e) {
        }

        return formatedDate;
    }


    @Override
    public long getItemId(int position) {
        // An item's id is its adapter position, so the id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    /**
     * Starts a selection from browse mode: it flips the pressed row's selected flag and posts
     * LongClickEvent for subscribers. In edit mode it only consumes the press. Every path returns
     * true, so Android does not also deliver a click for the same press.
     */
    private boolean onItemLongClick(GroupImageViewHolder holder, View v) {
        if (editable) {
            return true;
        }
        AllFilesCursorModel model = null;
        try {
            model = getModelAt(holder);
        } catch (Exception e) {
            Log.d(tag, e.toString());
        }
        // A failed or empty lookup leaves the row unchanged.
        if (model == null) return true;
        toggleSelection(holder, v, model);
        EventBus.getDefault().post(new LongClickEvent());
        return true;
    }

    /**
     * In edit mode a tap toggles selection. Otherwise the viewer needs the row's index in the full
     * cursor rather than its sectioned position, so the rows of cursor are scanned for the same
     * encrypted_name and the first match is opened.
     */
    private void onItemClick(GroupImageViewHolder holder, View v) {
        AllFilesCursorModel model = null;
        try {
            model = getModelAt(holder);
        } catch (Exception e) {
            Log.d(tag, e.toString());
        }
        if (model == null) return;
        if (editable) {
            toggleSelection(holder, v, model);
        } else {
            // The scan moves the shared cursor's position, and its cost grows with the number of
            // images.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                AllFilesCursorModel item = new AllFilesCursorModel(cursor);
                if (model.encrypted_name.equals(item.encrypted_name)) {
                    openImage(i);
                    break;
                }
            }


        }
    }

    @Override
    public int getSectionCount() {
        if (groupCursor == null) return 0;
        else return groupCursor.getCount();
    }


    @Override
    public int getSectionItemCount(int section) {
        if (groupCursor == null || groupCursor.getCount() <= 0)
            return 0;
        else {
            // Section n is row n of groupCursor, and its count column sets how many cells the
            // section has. That count should match the number of rows getFilesInGroup returns for
            // the same group key.
            groupCursor.moveToPosition(section);
            int count = groupCursor.getInt(groupCursor.getColumnIndexOrThrow("count"));
            return count;
        }
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {
        DayHeaderViewHolder headerViewHolder = (DayHeaderViewHolder) holder;
        if (groupCursor == null || groupCursor.getCount() <= 0){

        }else {
            groupCursor.moveToPosition(section);
            // group_a holds the date as yyyy-MM-dd and is shown as day, full month name and year.
            // A value that fails to parse leaves only the "Created " prefix.
            String dateToFormat = groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));
            Log.e("date", "onBindHeaderViewHolder: String ==> "+dateToFormat );

            // A null group key leaves the header text as it was.
            if (dateToFormat != null) {
                String date = formatDate("yyyy-MM-dd", "dd MMMM yyyy", dateToFormat);
                Log.e("date", "onBindHeaderViewHolder: date => "+date );

                headerViewHolder.dayView.setText("Created " + date);

            }
        }

    }

    @Override
    public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder new_holder, int section, int position) {

        GroupImageViewHolder holder = (GroupImageViewHolder) new_holder;
        if (groupCursor == null || groupCursor.getCount() <= 0)
            return;
        else {
            // group_a is the key that getFilesInGroup filters on; a null key leaves the cell
            // unbound.
            groupCursor.moveToPosition(section);
            String groupValue = groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));
            if (groupValue == null) return;

            // Inside ImagesFragmentActivity the album argument is null; elsewhere it is albumName.
            // getModelAt repeats the same rule, so taps find the same rows that binding showed.
            if (context instanceof ImagesFragmentActivity) {
                itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(),
                        groupValue, 1, null);
            } else {
                itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(),
                        groupValue, 1, albumName);
            }

            if (itemCursor == null || itemCursor.getCount() <= 0)
                return;
            try {
                // position is the offset inside the section, so it indexes this group's cursor
                // directly.
                itemCursor.moveToPosition(position);
                AllFilesCursorModel imageCursorModel = new AllFilesCursorModel(itemCursor);

                // The thumbnail is loaded from the file at path joined with encrypted_name.
                Glide.with(context)
                        .load(Uri.fromFile(new File(imageCursorModel.path + File.separator
                                + imageCursorModel.encrypted_name)))
                        .into(holder.thumbnail);




                // file_selected comes from the database, so selection survives rebinding. The
                // overlay is shown only in the grid layout but is hidden in every layout.
                if (imageCursorModel.file_selected == 1) {
                    if (this.viewType == 1)
                        holder.selectionOverlay.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.selectionOverlay.setVisibility(View.INVISIBLE);
                    holder.checkBox.setChecked(false);
                }

                Log.e("CHECKTYPE", "onBindItemViewHolder: isEditable-->" + editable);
                // Outside edit mode the checkbox is hidden; in edit mode only the list layout
                // shows it.
                if (!editable) {
                    holder.checkBox.setVisibility(View.GONE);
                } else if (this.viewType == 2) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
                holder.titleView.setText(imageCursorModel.display_name);
                holder.sizeView.setText(MainApp.getInstance().formatSize(imageCursorModel.size));
                // The listeners capture the holder rather than the bound model, so each tap looks
                // up the row again for the holder's current position.
                holder.itemView.setOnLongClickListener((View v) -> onItemLongClick(holder, v));
                holder.itemView.setOnClickListener((View v) -> onItemClick(holder, v));
            } catch (Exception e) {
                Log.d(tag, e.toString());
            } finally {
                // The per-bind cursor is closed here, after the model has been built from it.
                itemCursor.close();
            }
        }
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header_for_images, parent, false);
        DayHeaderViewHolder holder = new DayHeaderViewHolder(view);
        return holder;

    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Registration happens on the first item holder and is guarded so repeated calls register
        // only once; it lasts until unregisterEventBus runs.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        View view = null;
        // The adapter's own viewType field picks the layout; the viewType argument from the grid
        // library is not consulted.
        if (this.viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_images_grid, parent, false);
            viewHolder = new GroupImageViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_images_list, parent, false);
            viewHolder = new GroupImageViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The new state comes from the model's flag as read from the database. The opposite flag is
     * written for the row with that encrypted_name and mirrored on the checkbox, and in the grid
     * also on the overlay with a scale animation. The menu is refreshed last.
     */
    public void toggleSelection(GroupImageViewHolder holder, View view, AllFilesCursorModel item) {
        if (item.file_selected == 0) {
            if (this.viewType == 1) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_down));
                holder.selectionOverlay.setVisibility(View.VISIBLE);
            }
            holder.checkBox.setChecked(true);
            VaultFileDao.getInstance().setFileSelectedByName(1, item.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        } else {
            if (this.viewType == 1)
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
            holder.checkBox.setChecked(false);
            holder.selectionOverlay.setVisibility(View.INVISIBLE);
            VaultFileDao.getInstance().setFileSelectedByName(0, item.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        }
        updateSelectionCount();
    }

    /**
     * Hands the host activity a fresh cursor of the selected files of type 1, together with the
     * full cursor. The context must be a BaseActivity, or the cast throws.
     */
    public void updateSelectionCount() {
        ((BaseActivity) context).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 1), cursor, false);
    }

    /**
     * Maps a holder back to its database row. The holder's adapter position gives the section and
     * the offset within it, and the section's group key is read from groupCursor. The group's
     * files are then queried with the same album rule as binding. Returns null when the query
     * yields no rows; the model is built before the finally block closes the cursor.
     */
    public AllFilesCursorModel getModelAt(StickyHeaderGridAdapter.ViewHolder holder) {
        int section = getAdapterPositionSection(holder.getPosition());
        groupCursor.moveToPosition(section);
        int itemPosition = getItemSectionOffset(section, holder.getPosition());

        String groupValue = groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));

        if (context instanceof ImagesFragmentActivity) {
            itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(),
                    groupValue, 1, null);
        } else {
            itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(),
                    groupValue, 1, albumName);
        }

        if (itemCursor == null)
            return null;
        try {
            if (itemCursor.getCount() <= 0)
                return null;
            itemCursor.moveToPosition(itemPosition);
            return new AllFilesCursorModel(itemCursor);
        } finally {
            itemCursor.close();
        }
    }

    /**
     * Rebinding every cell applies the new mode to checkbox visibility.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();

    }

    /**
     * position is an index into the full cursor. The host BaseActivity opens the viewer for
     * albumName, and then the bottom-up transition is applied.
     */
    public void openImage(int position) {
        ((BaseActivity) context).openFullImage(position, null, albumName);
        BaseUtils.getInstance().swipeFromBottomBetweenActivities(context);
    }

    /**
     * Stops the event delivery started in onCreateItemViewHolder; until this runs, the bus keeps a
     * reference to this adapter.
     */
    public void unregisterEventBus() {

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The new group cursor is assigned before the old one is closed, so
     * sizing and binding never read a closed cursor, and then every cell rebinds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        Cursor oldGroupCursor = groupCursor;
        groupCursor = VaultFileDao.getInstance().getGroupCounts(DatabaseHelper.getInstance().getReadableDatabase(), albumName, 1);
        if (oldGroupCursor != null)
            oldGroupCursor.close();
        notifyDataSetChanged();
    }

    public static class GroupImageViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        public TextView titleView;
        public TextView sizeView;
        public ImageView thumbnail;
        public ImageView selectionOverlay;
        public CheckBox checkBox;
        public View itemView;

        public GroupImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img);
            selectionOverlay = view.findViewById(R.id.img_selection);
            checkBox = view.findViewById(R.id.checkbox);
            titleView = view.findViewById(R.id.txt_title);
            sizeView = view.findViewById(R.id.txt_size);
            itemView = view;
        }

    }

    public static class DayHeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        public TextView dayView;

        public DayHeaderViewHolder(View v) {
            super(v);
            dayView = v.findViewById(R.id.day_of_img);
        }
    }
}
