/*
 * Moves document files found in subfolders of the hidden files directory up to that directory's
 * top level under random names, writing a file row and a folder row for each successful move.
 * doInBackground runs scanFolder over the directory's immediate subfolders, and scanFolder calls
 * moveIntoVault for each file whose name and path pass the filter. scanFolder never appends to the
 * list it is given, so onPostExecute always passes the listener an empty list.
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

public class DocumentScanTask extends AsyncTask<Boolean, Void, ArrayList<AllFileModel>> {

    /**
     * Assign before execute; it is read only in onPostExecute, on the main thread, and skipped
     * while null.
     */
    public AllFilesCallback listener;

    public void moveIntoVault(File folderFile, File imageFilePath) {
        // Deterministic: the same folder name always yields the same UUID, so every document from
        // that folder shares one folder id.
        String folderName = UUID.nameUUIDFromBytes(folderFile.getName().getBytes()).toString();

        // A random UUID per file keeps the stored name unrelated to the original and makes clashes
        // in the shared target directory very unlikely.
        String generatedName = UUID.randomUUID().toString();
        String newEncryptedName = generatedName + ".cvault";

        // Created before renameTo because size, date and MIME type are read from the original
        // path, which no longer exists after a successful move.
        AllFilesCursorModel allFileCursorItem = new AllFilesCursorModel(
                Constant.CURRENT_ACCOUNT,
                4,
                StoragePaths.photoCalculatorFilesDir,
                imageFilePath.getName(),
                StoragePaths.hiddenFilesDir,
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
        // Files go to the root of hiddenFilesDir, which scanFolder does not treat as a source, so
        // they are not moved twice.
        String destinationPath = StoragePaths.hiddenFilesDir + File.separator + newEncryptedName;
        // On a false return nothing is recorded and the document stays where it was.
        if (imageFilePath.renameTo(new File(destinationPath))) {
            allFileCursorItem.encrypted_name = newEncryptedName;
            DatabaseHelper.getInstance().saveVaultFile(allFileCursorItem);
            // A folder row is saved after every moved file, with type code 4 matching the file row
            // and dates from the folder's own lastModified.
            DatabaseHelper.getInstance().saveFolder(new FolderModel(
                    folderName,
                    folderFile.getName(),
                    4,
                    TimeUtils.formatTimestamp(folderFile.lastModified(), TimeUtils.time_format),
                    TimeUtils.formatTimestamp(folderFile.lastModified(), TimeUtils.time_format),
                    0));
        }

    }

    @Override
    public ArrayList<AllFileModel> doInBackground(Boolean... params) {
        // Stays empty, because scanFolder moves files but adds no entries.
        ArrayList<AllFileModel> allImages = new ArrayList<>();
        try {
            ArrayList<AllFileModel> getImages = scanFolder(StoragePaths.hiddenFilesDir, allImages);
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
            // Null when hiddenFilesDir is missing or unreadable, in which case no folder is
            // visited.
            File[] fileList = fileScan.listFiles();

            if (fileList != null) {
                for (File folder : fileList) {
                    // The per-folder catch keeps one failing subfolder, for example one whose
                    // listFiles returns null, from stopping the scan of the others.
                    try {
                        if (folder.isDirectory()) {
                            File[] mediaFileList = folder.listFiles();
                            if (mediaFileList.length > 0) {

                                for (File temp : mediaFileList) {
                                    String name = temp.getName();
                                    // Because of contains, .doc also covers .docx, .xls covers
                                    // .xlsx and .ppt covers .pptx, so report.docx already passes
                                    // the .doc test; matching is case-sensitive, so REPORT.PDF is
                                    // skipped.
                                    if (
                                                    (name.contains(".txt") ||
                                                    name.contains(".pdf") ||
                                                    name.contains(".doc") ||
                                                    name.contains(".xls") ||
                                                    name.contains(".xlsx") ||

                                                    name.contains(".pptx") ||
                                                    name.contains(".docx") ||
                                                            name.contains(".rtf") ||
                                                    name.contains(".pps") ||
                                                    name.contains(".ppt")
                                            ) &&
                                                    temp.getAbsolutePath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                        // The return value is not checked; a failed rename leaves
                                        // the file in place and records nothing.
                                        moveIntoVault(folder, temp);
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
        super.onPostExecute(items);
        // Receives the empty list from doInBackground when listener is set.
        if (listener != null) {
            listener.onAllFilesLoaded(items);
        }
    }


}
