/*
 * Builds one folder entry for each directory that holds images indexed by the MediaStore and
 * delivers the list to a callback. doInBackground sets the shared fields projection, directories
 * and folders, then calls loadPaths. loadPaths queries the external images table, collects parent
 * directories in sorted order, and lets addImageFolder count each directory's images and pick a
 * cover. loadPaths reads those fields, so it must run after doInBackground has set them.
 * onPostExecute passes the result to listener.
 */
package app.media;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import app.callbacks.FoldersCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class ImageFolderLoader extends AsyncTask<Activity, Void, ArrayList<FolderModel>> {
    /**
     * Holds the query cursor; loadPaths closes it once all rows are read.
     */
    public Cursor cursor = null;
    public ArrayList<FolderModel> folders;
    public SortedSet<String> directories;
    public FoldersCallback listener;
    public String[] projection;

    public ImageFolderLoader() {
    }

    @Override
    public ArrayList<FolderModel> doInBackground(Activity... activities) {
        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Must be set before loadPaths runs, because the query takes it as its projection.
        projection = new String[]{MediaStore.Images.Media.DATA};
        directories = new TreeSet<>();
        folders = new ArrayList();

        loadPaths(allImagesUri, activities[0]);

        return folders;
    }

    // Reverses the given array in place through its list view.
    public File[] reverseImageFileArray(Object[] array) {
        List<Object> list = Arrays.asList(array);
        Collections.reverse(list);
        return list.toArray(new File[0]);
    }

    public void loadPaths(Uri allImagesUri, Activity activity) {
        String[] files = null;
        if (allImagesUri != null) {
            try {
                // A failed query logs the error and returns early, so folders stays empty and the
                // callback gets an empty list.
                cursor = activity.getContentResolver().query(allImagesUri, projection, null, null, null);
            } catch (Exception ex) {
                Log.e("Get All Images : ", ex.toString());
                return;
            }
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String str = cursor.getString(0);
                    // Keeps only the parent directory, e.g. "/sdcard/DCIM/a.jpg" becomes
                    // "/sdcard/DCIM"; the sorted set drops repeats.
                    directories.add(str.substring(0, str.lastIndexOf("/")));
                } while (cursor.moveToNext());
                files = new String[directories.size()];
                directories.toArray(files);
            }
            cursor.close();
        }

        // files is non-null whenever directories is non-empty, so indexing it here is guarded by
        // the set's size.
        for (int i = 0; i < directories.size(); i++) {
            File file = new File(files[i]);
            File[] filesList = file.listFiles();
            if (filesList != null) {
                reverseImageFileArray(filesList);
                addImageFolder(file, filesList, folders, 0, "");
            }
        }
    }

    public void addImageFolder(File file, File[] filesList, ArrayList<FolderModel> folders, int count, String albumArt) {
        for (int j = 0; j < filesList.length; j++) {
            try {
                // contains is case sensitive, so both lower and upper spellings are listed; mixed
                // case such as ".Jpg" is not counted.
                if (filesList[j].getName().contains(".jpg")
                        || filesList[j].getName().contains(".JPG")
                        || filesList[j].getName().contains(".jpeg")
                        || filesList[j].getName().contains(".JPEG")
                        || filesList[j].getName().contains(".png")
                        || filesList[j].getName().contains(".PNG")
                        || filesList[j].getName().contains(".gif")
                        || filesList[j].getName().contains(".GIF")
                        || filesList[j].getName().contains(".bmp")
                        || filesList[j].getName().contains(".BMP")) {
                    // A name that also contains ".hwbk" or ".thumbnail" is excluded even if it has
                    // an image extension, e.g. "x.jpg.thumbnail".
                    if (!(filesList[j].getName().contains(".hwbk")
                            || filesList[j].getName().contains(".thumbnail"))) {
                        if (albumArt.equals("")) {
                            albumArt = filesList[j].getAbsolutePath();
                        }
                        count++;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The folder is added even when count is still zero; albumArt is then whatever the caller
        // passed.
        folders.add(new FolderModel(file.getPath(), file.getName(), albumArt, count));
    }

    @Override
    public void onPostExecute(ArrayList<FolderModel> photoFolders) {
        super.onPostExecute(photoFolders);
        if (listener != null) {
            listener.onFoldersLoaded(photoFolders);
        }
    }
}
