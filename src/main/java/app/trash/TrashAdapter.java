/*
 * A RecyclerView adapter for a grid of trashed files of one mediaType. Type 1 shows image
 * thumbnails and 2 shows video thumbnails with a play icon; 3 and any other type show a themed
 * icon. The list cursor only fixes row order; each row's full data is read again by encrypted name
 * through getModelAt. Selection lives in the database's file_selected column: toggleSelection
 * writes it, and reloadTrash passes a cursor of the selected rows to the host BaseActivity's menu.
 * The adapter registers with EventBus when it creates holders and refreshes on DataChangedEvent;
 * the owner must call unregisterBus.
 */
package app.trash;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

import events.DataChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

public class TrashAdapter extends RecyclerView.Adapter<TrashAdapter.TrashViewHolder> {

    public Activity activity;
    public Cursor cursor;
    /**
     * When true, row taps toggle selection instead of opening the file.
     */
    public boolean selectionMode = false;
    /**
     * Holds only the most recently created holder, replaced on each onCreateViewHolder.
     */
    public TrashViewHolder currentHolder;
    /**
     * Picks the row layout in onBindViewHolder and the MIME type used to open a file on tap.
     */
    public int mediaType;

    public TrashAdapter(Activity activity, Cursor cursor, int mediaType) {
        this.activity = activity;
        this.cursor = cursor;
        this.mediaType = mediaType;
    }

    /**
     * The stored flag decides the direction: a model with 0 gets 1 written, the icon shown and a
     * scale-down animation; any other value gets 0 written and the icon hidden. A null model does
     * nothing.
     */
    public void toggleSelection(TrashViewHolder holder, View vv, AllFilesCursorModel modal) {
        if (modal != null) {
            if (modal.file_selected == 0) {

                vv.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                holder.selectionIcon.setVisibility(View.VISIBLE);
                VaultFileDao.getInstance().setFileSelectedByName(1, modal.encrypted_name, DatabaseHelper.getInstance()
                        .getWritableDatabase());
            } else {
                vv.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up));
                holder.selectionIcon.setVisibility(View.INVISIBLE);
                VaultFileDao.getInstance().setFileSelectedByName(0, modal.encrypted_name, DatabaseHelper.getInstance()
                        .getWritableDatabase());
            }
            // This runs after the database write, so the selected-rows cursor already includes
            // this change.
            reloadTrash(modal);
        }
    }

    /**
     * Queries the selected rows of the model's file_type and hands them, with the adapter's list
     * cursor, to the host, which must be a BaseActivity.
     */
    public void reloadTrash(AllFilesCursorModel modal) {
        Cursor selectedTrash = VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().
                getReadableDatabase(), modal.file_type);
        ((BaseActivity) activity).updateMenuForCursors(selectedTrash, cursor, false);

    }

    /**
     * Moves the list cursor to the holder's current adapter position and reads encrypted_name,
     * then fetches the full row by that name. The result is null when no row matches.
     */
    public AllFilesCursorModel getModelAt(final TrashViewHolder holder) {
        cursor.moveToPosition(holder.getAdapterPosition());
        String enyName = cursor.getString(cursor.getColumnIndexOrThrow("encrypted_name"));
        Cursor filecursormain = VaultFileDao.getInstance().getFileByName(DatabaseHelper.getInstance().getWritableDatabase(),
                enyName);

        try {
            if (filecursormain != null && filecursormain.getCount() > 0) {
                filecursormain.moveToPosition(0);
                return new AllFilesCursorModel(filecursormain);

            }
        } finally {
            // The lookup cursor is closed on both return paths, after the model has been built
            // from it.
            if (filecursormain != null) filecursormain.close();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final TrashViewHolder holder, final int position) {
        cursor.moveToPosition(position);
        final AllFilesCursorModel modal = getModelAt(holder);


        if (modal != null) {

            File currentFile = new File(modal.path + File.separator + modal.encrypted_name);
            // Selected rows show the check icon and replay the scale-down animation on every bind.
            if (modal.file_selected == 1) {
                holder.selectionIcon.setVisibility(View.VISIBLE);
                holder.rootView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
            } else {
                holder.selectionIcon.setVisibility(View.GONE);
            }


            // An empty path skips all content binding: thumbnail, icons, title, size and days-left
            // text are left as they were.
            if (!modal.path.isEmpty()) {
                if (mediaType == 1) {
                    holder.titleLayout.setVisibility(View.GONE);
                    holder.fileIcon.setVisibility(View.GONE);
                    Glide.with(activity)
                            .load(Uri.fromFile(currentFile))
                            .into(holder.thumbnail);

                } else if (mediaType == 2) {
                    holder.titleLayout.setVisibility(View.GONE);
                    Glide.with(activity)
                            .load(Uri.fromFile(currentFile))
                            .into(holder.thumbnail);
                    Glide.with(activity)
                            .load(R.drawable.ic_play)
                            .into(holder.fileIcon);
                } else if (mediaType == 3) {
                    holder.fileIcon.setImageResource(R.drawable.ic_music_png);
                    holder.fileIcon.setVisibility(View.VISIBLE);
                    holder.fileIcon.setImageTintList(ColorStateList.valueOf(
                            Constant.get_Theme_Color()));

                } else {
                    holder.fileIcon.setImageResource(R.drawable.ic_file);
                    holder.fileIcon.setVisibility(View.VISIBLE);
                    holder.fileIcon.setImageTintList(ColorStateList.valueOf(
                            Constant.get_Theme_Color()));
                }
                holder.titleText.setText(modal.display_name);
                holder.sizeText.setText(MainApp.getInstance().formatSize(modal.size));
                try {
                    // days left: span between the delete date and 31 days ago
                    Date da = new SimpleDateFormat(TimeUtils.time_format).parse(modal.delete_date);
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DATE, -31);
                    Date currentdate = c.getTime();
                    long day = TimeUtils.gaysBetweenTowDate(currentdate, da);

                    holder.daysLeftText.setText(activity.getString(R.string.days, day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // The click handler reads the model again, so a selection flag changed since binding
            // is seen. openFullImage still receives the position captured at bind time.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AllFilesCursorModel modal = getModelAt(holder);

                    if (selectionMode) {

                        toggleSelection(holder, view, modal);

                    } else if (modal != null) {

                        if (mediaType == 1) {

                            ((BaseActivity) activity).openFullImage(position, "deleted", null);

                        } else if (mediaType == 2) {

                            ((BaseActivity) activity).openFileWithAd(modal.path + File.separator +
                                    modal.encrypted_name, "video/*");

                        } else if (mediaType == 3) {

                            ((BaseActivity) activity).openFileWithAd(modal.path + File.separator +
                                    modal.encrypted_name, "audio/*");

                        } else {


                            ((BaseActivity) activity).openFileWithAd(modal.path + File.separator +
                                    modal.encrypted_name, "application/*");

                        }
                    }

                }
            });
        }

    }

    @Override
    public TrashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_trash_grid, parent, false);
        currentHolder = new TrashViewHolder(view);

        // The isRegistered check keeps repeated holder creation from registering this adapter more than once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        return currentHolder;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * Counterpart to the registration in onCreateViewHolder. Without it the adapter stays registered after its
     * screen is gone.
     */
    public void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public int getItemCount() {
        // Without a cursor the grid is empty.
        if (cursor == null) {
            return 0;
        } else {
            Log.e("trash", "getItemCount: ==> " + cursor.getCount());
            return cursor.getCount();
        }

    }

    /**
     * Runs on the main thread because it touches the adapter's views; it forwards to the
     * no-argument notifyDataSetChanged so every row rebinds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent dataChangedEvent) {

        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once by id so binding doesn't search the layout again.
     */
    public class TrashViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView thumbnail;
        public ImageView fileIcon, selectionIcon;
        public TextView sizeText, titleText, daysLeftText;
        public ConstraintLayout titleLayout;
        public View rootView;

        public TrashViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img);
            fileIcon = itemView.findViewById(R.id.img_files);
            sizeText = itemView.findViewById(R.id.txt_size);
            titleText = itemView.findViewById(R.id.txt_title);
            daysLeftText = itemView.findViewById(R.id.txt_days_left);
            selectionIcon = itemView.findViewById(R.id.img_selection);
            titleLayout = itemView.findViewById(R.id.file_title_constr);
            // The whole item view receives the taps and the selection animations.
            rootView = itemView;
        }
    }


}
