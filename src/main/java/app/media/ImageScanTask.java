/*
 * Moves image files found in subfolders of the hidden images directory up to that directory's top
 * level under random names, recording each successful move as a file row and a folder row.
 * doInBackground hands the directory to scanFolder, which checks each file one level down and
 * calls moveIntoVault on matches. Nothing is added to the result list, so the listener is always
 * given an empty list, on the main thread, after the scan.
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

public class ImageScanTask extends AsyncTask<Void, Void, ArrayList<AllFileModel>> {

    /**
     * Set before execute; onPostExecute calls it only when both it and the result are non-null.
     */
    public AllFilesCallback listener;

    public void moveIntoVault(File folderFile, File imageFilePath) {
        // Same folder name, same UUID: the id is derived from the name's bytes, so all images from
        // one folder name share a folder id.
        String folderName = UUID.nameUUIDFromBytes(folderFile.getName().getBytes()).toString();

        // Random per call, so two images with the same original name still get distinct stored
        // names.
        String generatedName = UUID.randomUUID().toString();
        String newEncryptedName = generatedName + ".cvault";

        // Must precede the rename: length(), lastModified() and the MIME lookup read the original
        // path, and after the move that File refers to a path that no longer exists.
        AllFilesCursorModel allFileCursorItem = new AllFilesCursorModel(
                Constant.CURRENT_ACCOUNT,
                1,
                StoragePaths.photoCalculatorImagesDir,
                imageFilePath.getName(),
                StoragePaths.hiddenImagesDir,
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
        // Files land in the root of hiddenImagesDir; scanFolder only reads its subdirectories, so
        // already-moved images are never matched again.
        String destinationPath = StoragePaths.hiddenImagesDir + File.separator + newEncryptedName;
        // If renameTo returns false, no database rows are written and the image is left in its
        // folder.
        if (imageFilePath.renameTo(new File(destinationPath))) {
            allFileCursorItem.encrypted_name = newEncryptedName;
            DatabaseHelper.getInstance().saveVaultFile(allFileCursorItem);
            // Saved after each moved image with the folder-name id, type code 1 as in the file
            // row, and the folder's lastModified formatted with TimeUtils.time_format.
            DatabaseHelper.getInstance().saveFolder(new FolderModel(
                    folderName,
                    folderFile.getName(),
                    1,
                    TimeUtils.formatTimestamp(folderFile.lastModified(), TimeUtils.time_format),
                    TimeUtils.formatTimestamp(folderFile.lastModified(), TimeUtils.time_format),
                    0));
        }

    }

    @Override
    public ArrayList<AllFileModel> doInBackground(Void... params) {
        // Returned empty, since scanFolder performs moves but never appends entries.
        ArrayList<AllFileModel> allImages = new ArrayList<>();
        try {
            ArrayList<AllFileModel> getImages = scanFolder(StoragePaths.hiddenImagesDir, allImages);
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
            // A missing or unreadable hiddenImagesDir gives null here, and the scan does nothing.
            File[] fileList = fileScan.listFiles();

            if (fileList != null) {
                for (File folder : fileList) {
                    try {
                        if (folder.isDirectory()) {
                            File[] mediaFileList = folder.listFiles();
                            // A null listFiles result throws here and lands in the per-folder
                            // catch, which logs it and moves on to the next subfolder.
                            if (mediaFileList.length > 0) {

                                for (File temp : mediaFileList) {
                                    String name = temp.getName();
                                    // Only all-lowercase or all-uppercase extensions match, so
                                    // photo.Jpg is skipped; names containing .hwbk are excluded
                                    // even with an image extension, e.g. a.jpg.hwbk, and the path
                                    // must contain the external storage root.
                                    if (
                                            (name.contains(".jpg") ||
                                                    name.contains(".JPG") ||
                                                    name.contains(".jpeg") ||
                                                    name.contains(".JPEG") ||
                                                    name.contains(".png") ||
                                                    name.contains(".PNG") ||
                                                    name.contains(".gif") ||
                                                    name.contains(".GIF") ||
                                                    name.contains(".bmp") ||
                                                    name.contains(".BMP")

                                            ) &&
                                                    !temp.getName().contains(".hwbk") &&
                                                    temp.getAbsolutePath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                        // The rename result is not read here; a failed move simply
                                        // leaves the image and writes no rows.
                                        moveIntoVault(folder, temp);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("EXCEPTION", "getImages: " + e.getLocalizedMessage());
                        Log.e("EXCEPTION", "getImages: " + e.getMessage());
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
        // Runs on the main thread; the list passed on is the empty one from doInBackground.
        super.onPostExecute(items);
        Log.e("data", "onPostExecute: ===");
        if (listener != null && items != null) {
            listener.onAllFilesLoaded(items);
        }
    }

}
