/*
 * Shows vault videos in a sticky-header grid or list, with one section per row of groupCursor,
 * each titled with its formatted creation date. Items are bound by querying the files of their
 * group on every bind, and click handlers query again through findModelAt so they act on the
 * current database state. Selection is stored in the database through file_selected and reported
 * to the hosting activity. A plain click turns dataCursor into a playlist stored in the video
 * database and opens the player. The adapter registers itself on EventBus when it first creates an
 * item holder, and unregisterBus releases it.
 */
package app.gallery.video;

import android.app.Activity;
import android.content.Intent;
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
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.video.player.PlayerActivity;
import com.daltenia.gallerylocker.hide.photo.video.video.player.database.AppDatabase;
import com.daltenia.gallerylocker.hide.photo.video.video.player.model.VideoSource;
import com.makeramen.roundedimageview.RoundedImageView;

import events.DataChangedEvent;
import events.LongClickEvent;
import app.database.VaultFileDao;
import app.database.DatabaseHelper;
import launcher.ActivityLauncher;
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import video.VideoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class VideoGroupAdapter extends StickyHeaderGridAdapter {

    public final String tag = VideoGroupAdapter.class.getCanonicalName();
    /**
     * groupCursor has one row per section with group_a and count columns, and every method that
     * reads it repositions it first. dataCursor holds every video that the player list is built
     * from.
     */
    public Cursor groupCursor, dataCursor;
    public Activity activity;
    /**
     * A value of 1 selects the grid layout with overlay and animations, and any other value
     * selects the list layout; checkboxes are shown only for 2.
     */
    public int viewType;
    public boolean selectionMode = false;
    public String folder;
    public ItemViewHolder currentHolder;
    /**
     * Shared by onBindItemViewHolder and findModelAt; each assigns a fresh query to it and closes
     * it before returning.
     */
    public Cursor itemCursor;
    /**
     * Filled by addToPlaylist in dataCursor order and emptied by openPlayer once the video source
     * has been built.
     */
    public List<VideoEntity> playlist = new ArrayList<>();

    public VideoGroupAdapter(Activity activity, int type, Cursor dataCursor, String folder) {
        this.activity = activity;
        this.viewType = type;
        this.dataCursor = dataCursor;
        this.folder = folder;

        // The same type code 2 is passed to every vault query in this class, so sections, items
        // and selections cover one set of files.
        groupCursor = VaultFileDao.getInstance().getGroupCounts(DatabaseHelper.getInstance().getReadableDatabase(), folder, 2);

        AppDatabase db = AppDatabase.Companion.getInstance(activity);
        // Clears the stored playback entries whenever an adapter is created, so refreshPlaylist
        // only sees rows added after that.
        db.getVideoDao().deleteAll();
    }

    @Override
    public int getSectionCount() {
        // Without a group cursor there are no sections at all.
        if (groupCursor == null) return 0;
        return groupCursor.getCount();
    }

    @Override
    public int getSectionItemCount(int section) {
        int sectionCount = 0;
        if (groupCursor != null && groupCursor.getCount() > 0) {
            groupCursor.moveToPosition(section);
            sectionCount = groupCursor.getInt(groupCursor.getColumnIndexOrThrow("count"));
        }
        return sectionCount;
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {

        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        if (groupCursor != null && groupCursor.getCount() > 0) {
            groupCursor.moveToPosition(section);
            String dateTime = groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));
            // convertDate returns an empty string when dateTime is null or not in yyyy-MM-dd form,
            // so mdy is never null; the header text is set only when the key itself is non-null.
            String mdy = convertDate("yyyy-MM-dd", "dd MMMM yyyy", dateTime);

            Log.e("date", "onBindHeaderViewHolder: date => " + mdy);

            if (dateTime != null) {
                viewHolder.dayText.setText("Created " + mdy);
            }
        }

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {

        VideoViewHolder viewHolder = (VideoViewHolder) holder;

        if (groupCursor != null && groupCursor.getCount() > 0) {

            groupCursor.moveToPosition(section);

            String dateTime = groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));

            if (dateTime != null) {

                // If you're in video vault show all video otherwise show by folder
                if (activity instanceof VideoFragmentActivity) {

                    itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(), dateTime, 2, null);

                } else {

                    itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(), dateTime, 2, folder);
                }

                // This cursor is opened on each bind and closed in the finally below, so the
                // listeners cannot read it later and look their row up again instead.
                if (itemCursor != null && itemCursor.getCount() > 0) {

                    try {
                        // position is the item's offset within its section and is used directly as
                        // the row index of the group query.
                        itemCursor.moveToPosition(position);
                        AllFilesCursorModel model = new AllFilesCursorModel(itemCursor);

                        // load image thumbnail
                        Glide.with(activity).load(Uri.fromFile(new File(model.path + File.separator + model.encrypted_name))).into(viewHolder.thumbnail);

                        // A file_selected value of 1 marks a selected file. In the grid the
                        // overlay is shown and scale_down replays on each bind; in the list only
                        // the checkbox reflects it.
                        if (model.file_selected == 1) {

                            if (viewType == 1) {
                                viewHolder.selectionOverlay.setVisibility(View.VISIBLE);
                                viewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                            }
                            viewHolder.checkBox.setChecked(true);
                        } else {
                            viewHolder.selectionOverlay.setVisibility(View.INVISIBLE);
                            viewHolder.checkBox.setChecked(false);
                        }

                        // Outside selection mode, checkboxes are hidden in both layouts; in
                        // selection mode only the list layout shows them.
                        if (!selectionMode) {
                            viewHolder.checkBox.setVisibility(View.GONE);
                        } else {
                            if (viewType == 2) {
                                viewHolder.checkBox.setVisibility(View.VISIBLE);
                            }
                        }

                        viewHolder.titleView.setText(model.display_name);
                        viewHolder.sizeView.setText(MainApp.getInstance().formatSize(model.size));

                        /*
                         * Handling click events
                         * */

                        // click event - on item long click
                        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                // if contextual mode is started already no need to handle long click event
                                if (selectionMode) return true;


                                // The model is fetched at click time rather than captured at bind,
                                // because the bind cursor is already closed and file_selected may
                                // have changed since; lookup errors are logged and the click is
                                // still consumed.
                                AllFilesCursorModel currentItemModel = null;
                                try {
                                    currentItemModel = findModelAt(viewHolder);
                                } catch (Exception e) {
                                    Log.d(tag, e.toString());
                                }

                                if (currentItemModel == null) return true;

                                // Toggles this item, then posts LongClickEvent; returning true
                                // consumes the long click.
                                toggleSelection(viewHolder, v, currentItemModel);
                                EventBus.getDefault().post(new LongClickEvent());
                                return true;
                            }
                        });

                        // click event - on item click
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                AllFilesCursorModel currentItemModel = null;
                                try {
                                    currentItemModel = findModelAt(viewHolder);
                                } catch (Exception e) {
                                    Log.d(tag, e.toString());
                                }

                                if (currentItemModel == null) return;
                                if (selectionMode) {
                                    toggleSelection(viewHolder, v, currentItemModel);
                                } else {

                                    /*Build data object to be played by player*/
                                    ArrayList<VideoSource.SingleVideo> videosList = new ArrayList<>();
                                    AllFilesCursorModel clickedItem = dataCursor.moveToFirst() ? new AllFilesCursorModel(dataCursor) : null;
                                    int clickedItemIndex = 0;

                                    // Every row of dataCursor goes into the playlist, not only
                                    // this section. The clicked item's index is found by matching
                                    // encrypted_name and stays 0 if nothing matches; for example,
                                    // a clicked file in the third row starts the player at index
                                    // 2.
                                    for (int i = 0; i < dataCursor.getCount(); i++) {
                                        dataCursor.moveToPosition(i);
                                        AllFilesCursorModel model = new AllFilesCursorModel(dataCursor);
                                        addToPlaylist(model);

                                        if (currentItemModel.encrypted_name.equals(model.encrypted_name)) {
                                            clickedItemIndex = i;
                                        }
                                    }

                                    Log.e("VIDEO", "onClick: list ==> " + playlist);
                                    // buildVideoSource must run after the loop, because it reads
                                    // back the rows that addToPlaylist stored.
                                    openPlayer(buildVideoSource(playlist, clickedItemIndex));
                                }
                            }
                        });

                    } catch (Exception e) {
                        Log.d(tag, e.toString());
                    } finally {
                        itemCursor.close();
                    }
                } else if (itemCursor != null) {
                    // An empty result is closed here, because the try block and its finally are
                    // skipped in that case.
                    itemCursor.close();
                }
            }
        }

    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        HeaderViewHolder holder = new HeaderViewHolder(layoutInflater.inflate(R.layout.row_header_for_images, parent, false));

        return holder;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Registration happens lazily on the first item holder; the check avoids registering
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (this.viewType == 1) {
            currentHolder = new VideoViewHolder(layoutInflater.inflate(R.layout.row_video_grid, parent, false));
        } else {
            currentHolder = new VideoViewHolder(layoutInflater.inflate(R.layout.row_video_list, parent, false));
        }

        return currentHolder;
    }

    public static class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        public TextView dayText;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            dayText = headerView.findViewById(R.id.day_of_img);
        }
    }

    public static class VideoViewHolder extends ItemViewHolder {
        public RoundedImageView thumbnail;
        public View itemView;
        public ImageView selectionOverlay;
        public CheckBox checkBox;
        public TextView titleView, sizeView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.img);
            selectionOverlay = itemView.findViewById(R.id.img_selection);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleView = itemView.findViewById(R.id.txt_title);
            sizeView = itemView.findViewById(R.id.txt_size);

            this.itemView = itemView;

        }
    }

    /**
     * Parses date with the sdf1 pattern and reformats it with sdf in the default locale, so
     * yyyy-MM-dd into dd MMMM yyyy yields day, full month name and year. Any parse failure,
     * including a null date, is printed and returns an empty string.
     */
    public static String convertDate(String sdf1, String sdf, String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(sdf1, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(sdf, Locale.getDefault());
        String mdatetime = "";
        try {
            Date mDate = inputFormat.parse(date);
            mdatetime = outputFormat.format(mDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mdatetime;
    }

    public void toggleSelection(VideoViewHolder viewHolder, View v, AllFilesCursorModel currentItemModel) {
        // The model's file_selected decides the direction: 0 selects the item and writes 1 for
        // this encrypted_name, while any other value deselects it and writes 0. The selection
        // count is refreshed after either write.
        if (currentItemModel.file_selected == 0) {

            if (viewType == 1) {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                viewHolder.selectionOverlay.setVisibility(View.VISIBLE);
            }
            viewHolder.checkBox.setChecked(true);

            VaultFileDao.getInstance().setFileSelectedByName(1, currentItemModel.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        } else {
            if (viewType == 1) {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up));
            }
            viewHolder.checkBox.setChecked(false);
            viewHolder.selectionOverlay.setVisibility(View.INVISIBLE);

            VaultFileDao.getInstance().setFileSelectedByName(0, currentItemModel.encrypted_name, DatabaseHelper.getInstance().getWritableDatabase());
        }

        updateSelectionCount();
    }

    public void updateSelectionCount() {
        // The count comes from the database rather than from view state, so selections in sections
        // not on screen are included; activity must be a BaseActivity or the cast fails.
        Cursor selected = VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 2);
        ((BaseActivity) activity).updateMenuForCursors(selected, dataCursor, false);
    }

    @Override
    public long getItemId(int imgSection) {
        return imgSection;
    }


    // Looks up the file model shown by the holder at its current adapter position
    public AllFilesCursorModel findModelAt(ViewHolder position) {
        // Splits the holder's adapter position into a section and an offset inside it using the
        // grid adapter's helpers, then reads that section's group key.
        int sectionIndex = getAdapterPositionSection(position.getAdapterPosition());
        groupCursor.moveToPosition(sectionIndex);
        int itemPosition = getItemSectionOffset(sectionIndex, position.getAdapterPosition());
        String groupKey = groupCursor.getString(groupCursor.getColumnIndexOrThrow("group_a"));

        itemCursor = VaultFileDao.getInstance().getFilesInGroup(DatabaseHelper.getInstance().getReadableDatabase(), groupKey, 2, folder);

        // Returns null for a missing or empty result; the finally closes the cursor on every path
        // after the model has copied its row.
        if (itemCursor == null) return null;
        try {
            if (itemCursor.getCount() > 0) {
                itemCursor.moveToPosition(itemPosition);
                return new AllFilesCursorModel(itemCursor);
            }
            return null;
        } finally {
            itemCursor.close();
        }
    }

    public void openPlayer(VideoSource videoSource) {
        Intent intent = new Intent(activity, PlayerActivity.class);

        // The source holds its own list built in buildVideoSource, so clearing playlist afterwards
        // leaves it intact and the next click starts from an empty playlist.
        intent.putExtra("videoSource", videoSource);

        playlist.clear();

        ActivityLauncher.launch(activity, intent, false, "");
    }

    public void addToPlaylist(AllFilesCursorModel model) {
        // Entries start at playback position 0; upsert keeps a stored row and its position.
        playlist.add(new VideoEntity(model.path + File.separator + model.encrypted_name, 0L));
        // Each call adds the same path to both the in-memory list and the stored table, and
        // refreshPlaylist later pairs the two by index.
        AppDatabase db = AppDatabase.Companion.getInstance(activity);
        db.getVideoDao().upsert(new VideoEntity(model.path + File.separator + model.encrypted_name, 0L));
    }

    public VideoSource buildVideoSource(List<VideoEntity> models, int clickedItemIndex) {

        // Copies stored watched lengths into models before they are read, since the playlist
        // passed in as models is the list that refreshPlaylist updates.
        refreshPlaylist();

        ArrayList<VideoSource.SingleVideo> videosList = new ArrayList<>();

        for (int i = 0; i < models.size(); i++) {
            // Each entry becomes a SingleVideo of its path and watched length; clickedItemIndex
            // tells the player which entry to start with.
            videosList.add(i, new VideoSource.SingleVideo(models.get(i).getVideoUrl(), models.get(i).getWatchedLength()));
        }

        return new VideoSource(videosList, clickedItemIndex);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Redraws every item so that checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }

    public final List<VideoEntity> refreshPlaylist() {

        AppDatabase db = AppDatabase.Companion.getInstance(activity);
        List<VideoEntity> list = db.getVideoDao().getAll();

        // Pairs stored rows with playlist entries by index, so getAll must return no more rows
        // than playlist holds, in the same order.
        for (int i = 0; i < list.size(); i++) {
            playlist.get(i).setWatchedLength(list.get(i).getWatchedLength());
        }

        return playlist;
    }

    public void unregisterBus() {
        // The check makes this a no-op when no item holder was ever created.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so posts from any thread can trigger the redraw, but only
     * while the adapter is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        notifyDataSetChanged();
    }
}
