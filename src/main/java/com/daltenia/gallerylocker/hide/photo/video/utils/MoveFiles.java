package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.notes.NoteListActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.database.NoteDao;
import app.database.VaultFileDao;
import app.storage.StoragePaths;
import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.HideFinishedEvent;
import events.SetupAdapterEvent;

/**
 * The hide engine. A hidden file lives at path/encrypted_name, where path is the hidden directory
 * of its type and encrypted_name is "<uuid>.cvault"; ori_path and display_name tell where it came
 * from.
 */
public class MoveFiles {
    public static MoveFiles instance;

    public static MoveFiles getInstance() {
        if (instance == null) {
            instance = new MoveFiles();
        }
        return instance;
    }

    public String getMimeType(File file) {
        return MIMEUtil.getMimeType(file);
    }

    public void selectAllItem(ArrayList<AllFileModel> files) {
        setSelected(files, true);
    }

    public void unSelectAllItem(ArrayList<AllFileModel> files) {
        setSelected(files, false);
    }

    private void setSelected(ArrayList<AllFileModel> files, boolean selected) {
        for (AllFileModel file : files) {
            file.isSelected = selected;
        }
        EventBus.getDefault().post(new DataChangedEvent());
    }

    public ArrayList<AllFileModel> getSelectedFilesToHide(ArrayList<AllFileModel> files) {
        ArrayList<AllFileModel> selected = new ArrayList<>();
        for (AllFileModel file : files) {
            if (file.isSelected) selected.add(file);
        }
        return selected;
    }

    /** Deletes the given plain files (the intruder photos) from the disk. */
    public void deleteSelectedFiles(ArrayList<AllFileModel> files) {
        for (AllFileModel file : files) {
            new File(file.file_Path).delete();
        }
    }

    /**
     * Moves each file (a path String, a File or an AllFileModel) into the hidden directory of the
     * folder's type, records it in the folder, empties the list and posts HideFinishedEvent. An
     * empty list only shows message.
     */
    public void hideFile(List<?> files, FolderModel folder, Activity activity, String message) {
        if (files == null || files.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        int type = folder.folder_type;
        String dir = type == 1 ? StoragePaths.hiddenImagesDir : type == 2 ? StoragePaths.hiddenVideosDir
                : type == 3 ? StoragePaths.hiddenAudiosDir : StoragePaths.hiddenFilesDir;
        new File(dir).mkdirs();
        String now = TimeUtils.formatTimestamp(System.currentTimeMillis(), TimeUtils.time_format);
        for (Object item : files) {
            File file = new File(item instanceof AllFileModel ? ((AllFileModel) item).file_Path : item.toString());
            String name = UUID.randomUUID() + ".cvault";
            String modified = TimeUtils.formatTimestamp(file.lastModified(), TimeUtils.time_format);
            AllFilesCursorModel model = new AllFilesCursorModel(Constant.CURRENT_ACCOUNT, type, file.getParent(),
                    file.getName(), dir, name, folder.folder_id, folder.folder_name, getMimeType(file),
                    file.length(), modified, modified, now, "", 0, null);
            if (file.renameTo(new File(dir, name))) {
                DatabaseHelper.getInstance().saveVaultFile(model);
            }
        }
        files.clear();
        EventBus.getDefault().post(new HideFinishedEvent());
    }

    /** Moves the files of the cursor back to ori_path/display_name, drops their rows and posts SetupAdapterEvent. */
    public void showUnhideAlertDialog(Cursor cursor, Activity activity) {
        confirm(activity, R.string.unhide_selected_files_confirm, () -> {
            for (AllFilesCursorModel model : read(cursor)) {
                File target = new File(model.ori_Path, model.display_name);
                target.getParentFile().mkdirs();
                if (new File(model.path, model.encrypted_name).renameTo(target)) {
                    VaultFileDao.getInstance().deleteFileByName(model.encrypted_name, model.file_type,
                            DatabaseHelper.getInstance().getWritableDatabase());
                }
            }
            EventBus.getDefault().post(new SetupAdapterEvent());
        });
    }

    /**
     * Deletes the selected folders (isFolder), the selected notes (NoteListActivity) or the
     * selected files of the folder's type, then posts DeleteFilesEvent. Contacts, bookmarks and
     * intruder photos are deleted by their screens on that event.
     */
    public void showDeleteAlertDialog(boolean isFolder, Activity activity, FolderModel folder) {
        confirm(activity, R.string.delete_selected_items_confirm, () -> {
            SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
            if (isFolder) {
                Cursor folders = FolderDao.getInstance().getAllSelectedFolders(db);
                for (boolean ok = folders.moveToFirst(); ok; ok = folders.moveToNext()) {
                    FolderModel model = new FolderModel(folders);
                    Cursor files = VaultFileDao.getInstance().getSortedFiles(db, model.folder_id, model.folder_type);
                    removeFiles(files, db);
                    files.close();
                    FolderDao.getInstance().deleteFolder(db, model);
                }
                folders.close();
            } else if (activity instanceof NoteListActivity) {
                NoteDao.getInstance().deleteSelectedNotes(db);
            } else if (folder != null) {
                Cursor files = VaultFileDao.getInstance().getSelectedFilesByType(db, folder.folder_type);
                removeFiles(files, db);
                files.close();
                VaultFileDao.getInstance().setAllFilesSelected(db, 0);
            }
            EventBus.getDefault().post(new DeleteFilesEvent());
        });
    }

    /** Purges the trashed files of the cursor (VaultFileDao.getExpiredFilesCursor). */
    public void deleteOldFiles(Cursor cursor) {
        removeFiles(cursor, DatabaseHelper.getInstance().getWritableDatabase());
    }

    /**
     * A live file goes to the recycle bin when the recently-deleted setting is on; a trashed one,
     * or any file with the setting off, is deleted with its row.
     */
    private void removeFiles(Cursor cursor, SQLiteDatabase db) {
        for (AllFilesCursorModel model : read(cursor)) {
            if (Constant.get_Recently_Deleted() != 0 && TextUtils.isEmpty(model.delete_date)) {
                VaultFileDao.getInstance().markFileDeletedByName(model.encrypted_name, model.file_type, db);
            } else {
                new File(model.path, model.encrypted_name).delete();
                VaultFileDao.getInstance().deleteFileByName(model.encrypted_name, model.file_type, db);
            }
        }
    }

    /** Reads every row first, so deleting rows cannot disturb the cursor. */
    private ArrayList<AllFilesCursorModel> read(Cursor cursor) {
        ArrayList<AllFilesCursorModel> models = new ArrayList<>();
        for (boolean ok = cursor.moveToFirst(); ok; ok = cursor.moveToNext()) {
            models.add(new AllFilesCursorModel(cursor));
        }
        return models;
    }

    private void confirm(Activity activity, int message, Runnable action) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> action.run())
                .show();
    }
}
