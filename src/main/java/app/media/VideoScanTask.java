/*
 * Moves video files found in subfolders of the hidden videos directory up to that directory's top
 * level under random names, and records each successful move as a file row and a folder row.
 * doInBackground passes the directory and an empty list to scanFolder, which calls moveIntoVault
 * for each file matching the name and path filter. After each move, scanFolder appends an entry
 * with the file's old path and original date if the file is gone from that path. onPostExecute
 * then delivers that list to listener on the main thread.
 */
package app.media;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import app.storage.StoragePaths;
import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;

public class VideoScanTask extends AsyncTask<Boolean, Void, ArrayList<AllFileModel>> {

    /**
     * Needs to be set before execute; a null listener means the scan and moves still happen but
     * nobody is told.
     */
    public AllFilesCallback listener;

    public void moveIntoVault(File folderFile, File imageFilePath) {
        // The id depends only on the folder's name, so every video from that folder, and any other
        // folder with the same name, maps to one folder id.
        String folderName = UUID.nameUUIDFromBytes(folderFile.getName().getBytes()).toString();

        // A new random UUID for each video keeps stored names independent of the originals and
        // unlikely to clash in the shared target directory.
        String generatedName = UUID.randomUUID().toString();
        String newEncryptedName = generatedName + ".cvault";

        // Filled in before the move because size, timestamps and MIME type are read through the
        // original path; once renamed, that path returns 0 for length() and lastModified().
        AllFilesCursorModel allFileCursorItem = new AllFilesCursorModel(
                Constant.CURRENT_ACCOUNT,
                2,
                StoragePaths.photoCalculatorVideoDir,
                imageFilePath.getName(),
                StoragePaths.hiddenVideosDir,
                newEncryptedName,
                folderName,
                folderFile.getName(),
                MoveFiles.getInstance().getMimeType(imageFilePath),
                imageFilePath.length(),
                TimeUtils.getFormattedTimestamp(MainApp.getAppContext(), imageFilePath.lastModified()),
                TimeUtils.getFormattedTimestamp(MainApp.getAppContext(), imageFilePath.lastModified()),
                TimeUtils.getFormattedTimestamp(MainApp.getAppContext(), imageFilePath.lastModified()),
                "",
                0,
                null
        );
        // The destination is the root of hiddenVideosDir, which scanFolder never reads files from,
        // so moved videos are not processed again.
        String destinationPath = StoragePaths.hiddenVideosDir + File.separator + newEncryptedName;
        // A failed rename returns false: no rows are stored, the file stays put, and scanFolder's
        // exists check then skips it.
        if (imageFilePath.renameTo(new File(destinationPath))) {
            allFileCursorItem.encrypted_name = newEncryptedName;
            DatabaseHelper.getInstance().saveVaultFile(allFileCursorItem);
            // Written after every moved video, with type code 2 like the file row and dates taken
            // from the folder's lastModified.
            DatabaseHelper.getInstance().saveFolder(new FolderModel(
                    folderName,
                    folderFile.getName(),
                    2,
                    TimeUtils.formatTimestamp(folderFile.lastModified(), TimeUtils.time_format),
                    TimeUtils.formatTimestamp(folderFile.lastModified(), TimeUtils.time_format),
                    0));
        }

    }

    @Override
    public ArrayList<AllFileModel> doInBackground(Boolean... params) {
        // The same list object is filled by scanFolder and returned, so its contents are exactly
        // the entries scanFolder appended.
        ArrayList<AllFileModel> allImages = new ArrayList<>();
        try {
            ArrayList<AllFileModel> getImages = scanFolder(StoragePaths.hiddenVideosDir, allImages);
            if (getImages != null && getImages.size() > allImages.size()) {
                allImages.addAll(getImages);
            }
        } catch (Exception e) {
            Log.e("Get All Images : ", e.toString());
        }
        return allImages;
    }

    public ArrayList<AllFileModel> scanFolder(String folderName, ArrayList<AllFileModel> allImages) {
        try {
            File fileScan = new File(folderName);
            // Null for a missing or unreadable hiddenVideosDir, which leaves the list empty.
            File[] fileList = fileScan.listFiles();

            if (fileList != null) {
                for (File folder : fileList) {
                    // Per-subfolder catch: an exception, such as from a null listFiles result,
                    // drops the rest of that subfolder only.
                    try {
                        if (folder.isDirectory()) {
                            File[] mediaFileList = folder.listFiles();
                            if (mediaFileList.length > 0) {

                                for (File temp : mediaFileList) {
                                    // Case-sensitive contains checks: clip.mp4, clip.MP4 and
                                    // clip.mp4.part match, clip.Mov does not; the absolute path
                                    // must also contain the external storage root path.
                                    if (
                                            (temp.getName().contains(".mp4") ||
                                                    temp.getName().contains(".MP4") ||
                                                    temp.getName().contains(".3gp") ||
                                                    temp.getName().contains(".mov") ||
                                                    temp.getName().contains(".avi") ||
                                                    temp.getName().contains(".m4v") ||
                                                    temp.getName().contains(".MOV")
                                            ) &&
                                                    temp.getAbsolutePath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                        // Taken before moveIntoVault, because after the rename the
                                        // old path no longer exists and lastModified() would
                                        // return 0.
                                        long lastModified = temp.lastModified();
                                        moveIntoVault(folder, temp);

                                        // File is immutable, so this records the path from before
                                        // the move, and the entry is added only when the file
                                        // has left that path.
                                        if (!temp.exists()) {
                                            // The recorded path is where the video was, not its
                                            // new location in the vault directory.
                                            allImages.add(new AllFileModel(temp.getAbsolutePath(), lastModified));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Get All Images : ", e.toString());
        }
        return allImages;
    }

    @Override
    public void onPostExecute(ArrayList<AllFileModel> items) {
        // doInBackground never returns null, so the items check only matters alongside listener
        // being set.
        super.onPostExecute(items);
        if (listener != null && items != null) {
            listener.onAllFilesLoaded(items);
        }
    }

}
