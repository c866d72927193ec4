/*
 * Shows a grid or list of hidden folders for one media kind (images, videos, audios or files) from
 * a folder cursor, and tracks which folders are selected. The first non-null of imagesSource,
 * videosSource, audiosSource and filesSource, checked in that order, sets the folder type used for
 * lookups, the cover drawn and the host activity refreshed. Each bind looks the folder up again in
 * the database by type and name, counts its files and shows a cover. The row checkbox is driven by
 * selectionMode and by the folder_selected value saved through FolderDao. A tap opens the folder
 * or toggles its selection, and a long press starts selection and posts a LongClickEvent. The
 * adapter cursor is shared state: binding and every lookup move its position.
 */
package app.folders2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.database.VaultFileDao;
import events.LongClickEvent;
import app.folders.HiddenFoldersFragment;
import app.hidden.fragment.AllHiddenFoldersFragment;
import app.media.ui.ImageSource;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.audios.AudioFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.base.ImageVideoAudioFolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class HiddenFolderAdapter extends RecyclerView.Adapter<HiddenFolderAdapter.FolderViewHolder> {
    /**
     * Used to inflate rows, as the Glide context and to start activities, and cast to the matching
     * host activity in refreshActivityFragment.
     */
    public Activity activity;
    public ImageSource imagesSource;
    public HiddenFoldersFragment videosSource;
    public AllHiddenFoldersFragment audiosSource;
    public app.ui.folder.HiddenFoldersFragment filesSource;
    /**
     * Folder rows, one per adapter position. It is read through its folder_name column, and the
     * adapter moves it, so its position is not stable between calls.
     */
    public Cursor cursor;
    /**
     * When true, a tap toggles selection instead of opening the folder, and checkboxes are shown
     * on non-default folders. Change it through setSelectionMode so every row is rebound.
     */
    public boolean selectionMode = false;

    public HiddenFolderAdapter(Activity activity, Cursor cursor, ImageSource imagesSource, HiddenFoldersFragment videosSource, AllHiddenFoldersFragment audiosSource, app.ui.folder.HiddenFoldersFragment filesSource) {
        this.activity = activity;

        this.imagesSource = imagesSource;
        this.videosSource = videosSource;
        this.audiosSource = audiosSource;
        this.filesSource = filesSource;

        this.cursor = cursor;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName;
        public ImageView folderIconView;
        public RoundedImageView folderImage;
        public TextView folderQuantity;
        public CheckBox selectionCheckBox;
        public View rowView;

        public FolderViewHolder(View v) {
            super(v);

            folderName = v.findViewById(R.id.folderName);
            folderIconView = v.findViewById(R.id.folderImgFile);
            folderQuantity = v.findViewById(R.id.folder_quantity);
            folderImage = v.findViewById(R.id.folderImg);
            selectionCheckBox = v.findViewById(R.id.checkbox);
            rowView = v;
        }
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View folderView;

        // A layout setting of 2 uses the list row, and any other value uses the grid row.
        if (Constant.get_Folder_Layout() == 2) {
            folderView = inflater.inflate(R.layout.row_folders_list, parent, false);
        } else {
            folderView = inflater.inflate(R.layout.row_folders_grid, parent, false);
        }
        return new FolderViewHolder(folderView);
    }

    @Override
    public void onBindViewHolder(@NonNull HiddenFolderAdapter.FolderViewHolder holder, int position) {
        // Only positions the cursor here. getFolderModel positions it again from the holder's
        // adapter position before it reads the folder name.
        cursor.moveToPosition(position);
        FolderModel folderModel = getFolderModel(holder);
        // With no cursor, an empty cursor, no source set or no matching folder, the row's views
        // are left as they were from any earlier bind.
        if (folderModel == null) {
            return;
        }

        if (folderModel.folder_name != null) {
            holder.folderName.setSelected(true);
            holder.folderName.setText(folderModel.folder_name);
        }

        // Gets the folder's files by id and type. Moving to row 0 makes AllFilesCursorModel read
        // the first file, which becomes the cover. The count shown is the number of rows, for
        // example "7" for seven files.
        Cursor files = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folderModel.folder_id, folderModel.folder_type);
        files.moveToPosition(0);

        holder.folderQuantity.setText("" + files.getCount());

        AllFilesCursorModel seckoFile = null;

        if (files.getCount() > 0) {
            seckoFile = new AllFilesCursorModel(files);

            if(seckoFile.file_selected == 1) {
                holder.selectionCheckBox.setVisibility(View.VISIBLE);

                if (folderModel.folder_name.equals("Default images") || folderModel.folder_name.equals("Default videos") || folderModel.folder_name.equals("Default audios") || folderModel.folder_name.equals("Default files")) {
                    holder.selectionCheckBox.setVisibility(View.GONE);
                } else {
                    holder.selectionCheckBox.setVisibility(View.VISIBLE);
                }
            } else {
                holder.selectionCheckBox.setVisibility(View.GONE);
            }

            // Sets the visibility the checkbox ends with: shown in selection mode unless the name
            // is one of the four default folder names, and hidden outside selection mode.
            if (selectionMode) {
                holder.selectionCheckBox.setVisibility(View.VISIBLE);

                if (folderModel.folder_name.equals("Default images") || folderModel.folder_name.equals("Default videos") || folderModel.folder_name.equals("Default audios") || folderModel.folder_name.equals("Default files")) {
                    holder.selectionCheckBox.setVisibility(View.GONE);
                } else {
                    holder.selectionCheckBox.setVisibility(View.VISIBLE);
                }
            } else {
                holder.selectionCheckBox.setVisibility(View.GONE);
            }
            // The checkbox is ticked only when folder_selected is exactly 1. Any other value is
            // written back to the database as 0.
            holder.selectionCheckBox.setChecked(folderModel.folder_selected == 1 ? true : false);
            if (folderModel.folder_selected != 1)
                FolderDao.getInstance().updateFolderSelected(0, folderModel, DatabaseHelper.getInstance().getWritableDatabase());

            if (imagesSource == null) {
                Glide.with(activity).load(Uri.fromFile(new File(seckoFile.path + File.separator + seckoFile.encrypted_name))).into(holder.folderImage);
            } else if (videosSource != null) {
                Glide.with(activity).load(Uri.fromFile(new File(seckoFile.path + File.separator + seckoFile.encrypted_name))).into(holder.folderImage);
            } else if (audiosSource != null) {
                holder.folderImage.setImageResource(R.drawable.ic_folder_cover);
            } else if (filesSource != null) {
                holder.folderImage.setImageResource(R.drawable.ic_folder_cover);
            }
        } else {
            if (selectionMode) {
                holder.selectionCheckBox.setVisibility(View.VISIBLE);

                if (folderModel.folder_name.equals("Default images") || folderModel.folder_name.equals("Default videos") || folderModel.folder_name.equals("Default audios") || folderModel.folder_name.equals("Default files")) {
                    holder.selectionCheckBox.setVisibility(View.GONE);
                } else {
                    holder.selectionCheckBox.setVisibility(View.VISIBLE);
                }
            } else {
                holder.selectionCheckBox.setVisibility(View.GONE);
            }
            holder.selectionCheckBox.setChecked(folderModel.folder_selected == 1 ? true : false);
        }

        // seckoFile keeps its values in fields, so the cover path can still be used after the
        // files cursor is closed.
        files.close();

        // Sets the final cover. Images and videos load the stored file at path + separator +
        // encrypted_name (path "/v" and name "a1" give "/v/a1"), or the folder drawable when the
        // folder is empty. Audios and files hide the cover view and show a fixed music or file
        // icon in the icon view, whatever the folder holds.
        if (imagesSource != null) {
            if (seckoFile != null) {
                Glide.with(activity).load(Uri.fromFile(new File(seckoFile.path + File.separator + seckoFile.encrypted_name))).into(holder.folderImage);
            } else {
                Glide.with(activity).load(R.drawable.ic_folder_cover).into(holder.folderImage);
            }
        } else if (videosSource != null) {
            if (seckoFile != null) {
                Glide.with(activity).load(Uri.fromFile(new File(seckoFile.path + File.separator + seckoFile.encrypted_name))).into(holder.folderImage);
            } else {
                Glide.with(activity).load(R.drawable.ic_folder_cover).into(holder.folderImage);
            }
        } else if (audiosSource != null) {
            holder.folderImage.setVisibility(View.GONE);
            holder.folderIconView.setVisibility(View.VISIBLE);

            if (seckoFile != null) {
                Glide.with(activity).load(R.drawable.ic_music_new).into(holder.folderIconView);
            } else {
                Glide.with(activity).load(R.drawable.ic_music_new).into(holder.folderIconView);
            }
        } else if (filesSource != null) {
            holder.folderImage.setVisibility(View.GONE);
            holder.folderIconView.setVisibility(View.VISIBLE);

            if (seckoFile != null) {
                Glide.with(activity).load(R.drawable.ic_file_new).into(holder.folderIconView);
            } else {
                Glide.with(activity).load(R.drawable.ic_file_new).into(holder.folderIconView);
            }
        }

        // The folder is looked up again when tapped, so the click acts on the holder's current
        // position and the row as it is now stored, not on the model from the bind.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FolderModel folderModel = getFolderModel(holder);
                if (folderModel == null) {
                    return;
                }

                if (selectionMode) {
                    toggleFolderSelection(holder, view, folderModel);
                } else {
                    // Opens the folder screen with the FolderModel passed under the "folder_model"
                    // extra.
                    Intent start_folderActivity = new Intent(activity, ImageVideoAudioFolderActivity.class);
                    start_folderActivity.putExtra("folder_model", folderModel);
                    activity.startActivity(start_folderActivity);
                    BaseUtils.getInstance().swipeBetweenActivities(activity);
                }
            }
        });

        // A long press has an effect only outside selection mode. It selects the pressed folder
        // first and then posts LongClickEvent for whoever turns selection mode on. Returning true
        // consumes the press, so the tap listener does not also fire.
        holder.rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!selectionMode) {
                    FolderModel folderModel = getFolderModel(holder);
                    if (folderModel == null) {
                        return true;
                    }
                    toggleFolderSelection(holder, view, folderModel);
                    EventBus.getDefault().post(new LongClickEvent());
                }
                return true;
            }
        });


    }

    /**
     * Flips the saved selection: folder_selected 0 becomes 1 and the box is ticked, and any other
     * value becomes 0 and the box is cleared. The checkbox and the database change together.
     * refreshActivityFragment runs on every call, including for default folders, so the host menu
     * stays current.
     */
    public void toggleFolderSelection(@NonNull HiddenFolderAdapter.FolderViewHolder holder, View view, FolderModel folderModel) {
        // The default folders can never be selected
        if (folderModel.folder_selected == 0) {
            if (!(folderModel.folder_name.equals("Default images") || folderModel.folder_name.equals("Default videos") || folderModel.folder_name.equals("Default audios") || folderModel.folder_name.equals("Default files"))) {
                Constant.get_Folder_Layout();
                holder.selectionCheckBox.setChecked(true);
                FolderDao.getInstance().updateFolderSelected(1, folderModel, DatabaseHelper.getInstance().getWritableDatabase());
            }

        } else {
            if (!(folderModel.folder_name.equals("Default images") || folderModel.folder_name.equals("Default videos") || folderModel.folder_name.equals("Default audios") || folderModel.folder_name.equals("Default files"))) {
                Constant.get_Folder_Layout();
                holder.selectionCheckBox.setChecked(false);
                FolderDao.getInstance().updateFolderSelected(0, folderModel, DatabaseHelper.getInstance().getWritableDatabase());
            }
        }
        refreshActivityFragment();
    }

    @Override
    public int getItemCount() {
        if (cursor == null) {
            return 0;
        } else {
            return cursor.getCount();
        }
    }

    /**
     * A null cursor is ignored and the current one kept. The old cursor is not closed here, so the
     * caller keeps ownership of it.
     */
    public void swapCursor(Cursor newCursor) {
        if (newCursor != null) {
            cursor = newCursor;
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the host activity every selected folder together with the adapter cursor so it can
     * update its menu. The activity must be of the type matching the non-null source, for example
     * ImagesFragmentActivity when imagesSource is set, or the cast fails.
     */
    public final void refreshActivityFragment() {
        if (imagesSource != null) {
            ((ImagesFragmentActivity) activity).updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), cursor, true);
        } else if (videosSource != null) {
            ((VideoFragmentActivity) activity).updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), cursor, true);
        } else if (audiosSource != null) {
            ((AudioFragmentActivity) activity).updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), cursor, true);
        } else if (filesSource != null) {
            ((FileFragmentActivity) activity).updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), cursor, true);
        }
    }

    @Nullable
    public FolderModel getFolderModel(@NonNull HiddenFolderAdapter.FolderViewHolder holder) {
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(holder.getAdapterPosition());
                Cursor folderCursor = null;
                if (imagesSource != null) {
                    folderCursor = FolderDao.getInstance().getFolderByTypeAndName(1, cursor.getString(cursor.getColumnIndexOrThrow("folder_name")), DatabaseHelper.getInstance().getWritableDatabase());
                } else if (videosSource != null) {
                    folderCursor = FolderDao.getInstance().getFolderByTypeAndName(2, cursor.getString(cursor.getColumnIndexOrThrow("folder_name")), DatabaseHelper.getInstance().getWritableDatabase());
                } else if (audiosSource != null) {
                    folderCursor = FolderDao.getInstance().getFolderByTypeAndName(3, cursor.getString(cursor.getColumnIndexOrThrow("folder_name")), DatabaseHelper.getInstance().getWritableDatabase());
                } else if (filesSource != null) {
                    folderCursor = FolderDao.getInstance().getFolderByTypeAndName(4, cursor.getString(cursor.getColumnIndexOrThrow("folder_name")), DatabaseHelper.getInstance().getWritableDatabase());
                }

                if (folderCursor != null) {
                    try {
                        if (folderCursor.getCount() > 0) {
                            folderCursor.moveToPosition(0);
                            return new FolderModel(folderCursor);
                        }
                    } finally {
                        folderCursor.close();
                    }
                }
            }
        }
        return null;
    }

    public void setSelectionMode(boolean value) {
        // Rebinds all rows so checkbox visibility follows the new mode.
        selectionMode = value;
        notifyDataSetChanged();
    }

    public void unregisterEventBus() {
        // Checking first means this can be called whether or not the adapter was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
