/*
 * Shows an in-memory list of images in a sticky-header grid or list, with one section per run of
 * consecutive items whose last-edited timestamps format to the same day string. setItems keeps the
 * flat list for opening the viewer and builds parallel lists of section titles and section items,
 * which binding reads directly. Selection lives in each model's isSelected flag, and every change
 * reports the whole flat list to the host UnauthorisedActivity. The adapter registers with
 * EventBus when it first creates an item holder and rebinds on each DataChangedEvent.
 */
package app.gallery;

import android.app.Activity;
import android.net.Uri;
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
import com.daltenia.gallerylocker.hide.photo.video.intruder.UnauthorisedActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.DataChangedEvent;
import events.LongClickEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

/**
 * Sectioned adapter showing the unauthorised-access images grouped by the day they were last edited.
 */
public class UnauthorisedImagesAdapter extends StickyHeaderGridAdapter {
    /**
     * groupTitles and groupedItems stay index-aligned, so entry n of each describes section n;
     * items keeps the original order that the viewer's positions refer to.
     */
    public ArrayList<String> groupTitles;
    public ArrayList<AllFileModel> items;
    public List<List<AllFileModel>> groupedItems = new ArrayList<>();
    public Activity context;
    /**
     * 1 inflates the grid layout, with overlay and animations. 2 inflates the list layout and
     * shows the checkbox in edit mode. Any other value also inflates the list layout.
     */
    public int viewType;
    public boolean editable = false;
    public final String tag = UnauthorisedImagesAdapter.class.getCanonicalName();
    public StickyHeaderGridAdapter.ItemViewHolder viewHolder;

    public UnauthorisedImagesAdapter(final Activity context, int viewType) {
        this.context = context;
        this.items = new ArrayList<>();
        this.groupTitles = new ArrayList<>();
        this.viewType = viewType;
    }

    @Override
    public int getSectionCount() {
        // The section count comes from the titles and each item count from groupedItems; setItems
        // keeps the two lists the same length.
        if (groupTitles == null) return 0;
        else return groupTitles.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        if (groupedItems == null || groupedItems.size() <= 0)
            return 0;
        else return groupedItems.get(section).size();
    }


    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section) {
        final UnauthorisedDayHeaderViewHolder headerViewHolder = (UnauthorisedDayHeaderViewHolder) holder;
        headerViewHolder.dayView.setText(groupTitles.get(section));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder new_holder, final int section, final int position) {

        final UnauthorisedImageViewHolder holder = (UnauthorisedImageViewHolder) new_holder;
        // section and position come from the grid library and index groupedItems directly.
        final AllFileModel model = groupedItems.get(section).get(position);
        final File file = new File(model.file_Path);
        // An empty path skips the thumbnail load, but the name and size below still come from the
        // File built from that path.
        if (!model.file_Path.isEmpty()) {

            Glide.with(context)
                    .load(Uri.fromFile(new File(model.file_Path)))
                    .into(holder.thumbnail);

        }


        // In the grid layout, a selected cell replays the scale_down animation on every bind, not
        // only when it is pressed.
        if (model.isSelected) {
            if (this.viewType == 1) {
                holder.selectionOverlay.setVisibility(View.VISIBLE);
                holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_down));
            }
            holder.checkBox.setChecked(true);
        } else {
            holder.selectionOverlay.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        }

        // Outside edit mode the checkbox is hidden; in edit mode only the list layout shows it,
        // and other layouts keep the visibility they already had.
        if (!editable) {
            holder.checkBox.setVisibility(View.GONE);
        } else if (this.viewType == 2) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(file.getName());
        // The size is read from the file on disk at bind time.
        holder.sizeView.setText(MainApp.getInstance().formatSize(file.length()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only outside edit mode: the press flips the model's flag. Only a press that
                // selects shows the overlay, checks the box and posts LongClickEvent; a press that
                // deselects changes just the flag until a later bind. Either way the host is then
                // told the new selection.
                if (!editable) {
                    model.isSelected = (model.isSelected) ? false : true;
                    if (model.isSelected) {
                        holder.selectionOverlay.setVisibility(View.VISIBLE);
                        holder.checkBox.setChecked(true);
                        EventBus.getDefault().post(new LongClickEvent());
                    }
                    refreshSelection();
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap flips the model's flag and its views through
                // toggleSelection, then reports the selection to the host.
                if (editable) {
                    toggleSelection(holder, v, model);
                    refreshSelection();
                } else {
                    // Section and offset are recomputed from the holder's current adapter position
                    // instead of the bind arguments, which may be stale after changes. The item is
                    // then found in the flat list by file path, so the viewer gets an index into
                    // items.
                    int section = getAdapterPositionSection(holder.getPosition());
                    int position = getItemSectionOffset(section, holder.getPosition());
                    AllFileModel newModel = groupedItems.get(section).get(position);
                    // The first item with an equal path wins, so duplicate paths all open at the
                    // earliest one.
                    for (int i = 0; i < items.size(); i++) {
                        AllFileModel item = items.get(i);
                        if (newModel.file_Path.equals(item.file_Path)) {
                            openImage(i);
                            break;
                        }
                    }


                }

            }
        });
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header_for_images, parent, false);
        UnauthorisedDayHeaderViewHolder holder = new UnauthorisedDayHeaderViewHolder(view);
        return holder;
    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Registration happens on the first item holder and is guarded against registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        View view = null;
        // The adapter's viewType field picks the layout; the library's viewType argument is
        // ignored.
        if (this.viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_images_grid, parent, false);
            viewHolder = new UnauthorisedImageViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_images_list, parent, false);
            viewHolder = new UnauthorisedImageViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Flips the model's flag in memory only and mirrors it on the checkbox, and in the grid layout
     * on the overlay with a scale animation. On deselect the overlay is hidden in every layout.
     */
    public void toggleSelection(UnauthorisedImageViewHolder holder, View view, AllFileModel item) {
        item.isSelected = (item.isSelected) ? false : true;
        if (item.isSelected) {
            if (this.viewType == 1) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_down));
                holder.selectionOverlay.setVisibility(View.VISIBLE);
            }
            holder.checkBox.setChecked(true);

        } else {
            if (this.viewType == 1)
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
            holder.checkBox.setChecked(false);
            holder.selectionOverlay.setVisibility(View.GONE);

        }
    }

    /**
     * Rebuilds every section from scratch. Each item's formatted day string is compared with that
     * of the first item in the current group, so only consecutive items merge: days A, A, B, A
     * give three sections [A, A], [B], [A]. A null list leaves everything empty, and an empty list
     * gives no sections.
     */
    public void setItems(ArrayList<AllFileModel> items) {

        this.items.clear();
        groupTitles.clear();
        groupedItems.clear();
        if (items == null) {

        } else {
            this.items.addAll(items);
            AllFileModel previousObject = null;
            AllFileModel currentObject = null;
            ArrayList<AllFileModel> subClass = null;
            ArrayList<AllFileModel> previousSubClass = null;
            for (int i = 0; i < items.size(); i++) {

                // The first item opens the first group and adds its title.
                if (previousObject == null) {
                    subClass = new ArrayList<>();
                    currentObject = items.get(i);
                    groupTitles.add(TimeUtils.formatTimestamp(currentObject.last_Edited, TimeUtils.date_format));
                    subClass.add(currentObject);
                    // Each branch adds its group when it handles the last item, because no later
                    // item is left to trigger the add.
                    if (i == items.size() - 1) {
                        groupedItems.add(subClass);
                    }
                } else {
                    // previousObject is the first item of the current group, because currentObject
                    // changes only when a group starts.
                    if (TimeUtils.formatTimestamp(previousObject.last_Edited, TimeUtils.date_format)
                            .equals(TimeUtils.formatTimestamp(items.get(i).last_Edited, TimeUtils.date_format))) {
                        previousSubClass.add(items.get(i));
                        if (i == items.size() - 1) {
                            groupedItems.add(previousSubClass);
                        }
                    } else {
                        // A different day closes the current group and opens a new one with its
                        // own title.
                        groupedItems.add(previousSubClass);
                        subClass = new ArrayList<>();
                        currentObject = items.get(i);
                        groupTitles.add(TimeUtils.formatTimestamp(currentObject.last_Edited, TimeUtils.date_format));
                        subClass.add(currentObject);
                        if (i == items.size() - 1) {
                            groupedItems.add(subClass);
                        }
                    }
                }
                previousObject = currentObject;
                previousSubClass = subClass;

            }


        }
        // Tells the grid that every section changed, so section sizes and headers are read again.
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Passes the whole flat list, with the isSelected flags as changed, to the host. The context
     * must be an UnauthorisedActivity, or the cast throws.
     */
    public void refreshSelection() {
        ((UnauthorisedActivity) context).updateSelectionState(items);
    }


    /**
     * Rebinding applies the mode to checkbox visibility; the click handlers read editable at the
     * moment of the press.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;

        notifyDataSetChanged();

    }

    /**
     * position indexes items, and the viewer receives the whole list together with that index.
     */
    public void openImage(int position) {
        ((UnauthorisedActivity) context).openImageViewer(items, position);
        BaseUtils.getInstance().swipeFromBottomBetweenActivities(context);
    }


    /**
     * Only rebinds: the lists are not reloaded, so new data has to arrive through setItems.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        notifyDataSetChanged();
    }

    /**
     * An item's id is its adapter position, so the id changes whenever items before it are added
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class UnauthorisedImageViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        public TextView titleView;
        public TextView sizeView;
        public ImageView thumbnail;
        public ImageView selectionOverlay;
        public CheckBox checkBox;
        public View itemView;

        public UnauthorisedImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img);
            selectionOverlay = view.findViewById(R.id.img_selection);
            checkBox = view.findViewById(R.id.checkbox);
            titleView = view.findViewById(R.id.txt_title);
            sizeView = view.findViewById(R.id.txt_size);
            itemView = view;
        }

    }

    public static class UnauthorisedDayHeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        public TextView dayView;

        public UnauthorisedDayHeaderViewHolder(View v) {
            super(v);
            dayView = v.findViewById(R.id.day_of_img);
        }
    }
}
