/*
 * Builds one folder entry for each directory that holds videos indexed by the MediaStore, on a
 * background thread, and delivers the list to a callback. doInBackground queries the external
 * video table for file paths and gathers their parent directories in the directories field. It
 * then lists each directory on disk and lets addVideoFolder count the video files and pick a cover
 * path. onPostExecute passes the result to listener.
 */
package app.media;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import app.callbacks.FoldersCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class VideoFolderLoader extends AsyncTask<Activity, Void, ArrayList<FolderModel>> {
    public Cursor cursor = null;
    /**
     * Created with the task; since an AsyncTask executes only once, the set starts empty for its
     * single run.
     */
    public TreeSet directories = new TreeSet();
    public FoldersCallback listener;

    // Reverses the given array in place through its list view.
    public File[] reverseVideoFileArray(Object[] array) {
        List<Object> list = Arrays.asList(array);
        Collections.reverse(list);
        return list.toArray(new File[0]);
    }

    public void addVideoFolder(File file, File[] filesList, ArrayList<FolderModel> mediaList, int count, String albumArt) {
        int j = 0;
        while (j < filesList.length) {
            try {
                // Case-sensitive substring match, so "clip.MP4" is not counted while
                // "clip.mp4.tmp" is.
                if (filesList[j].getName().contains(".mp4")
                        || filesList[j].getName().contains(".3gp")
                        || filesList[j].getName().contains(".mov")
                        || filesList[j].getName().contains(".avi")) {

                    // Only the first match sets the cover; after the caller's reversal, that is
                    // the last match in listFiles order.
                    if (albumArt.equals("")) {
                        albumArt = filesList[j].getAbsolutePath();
                    }
                    count++;
                }
                j++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        mediaList.add(new FolderModel(file.getPath(), file.getName(), albumArt, count));
    }

    @Override
    public ArrayList<FolderModel> doInBackground(Activity... activities) {
        Uri allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Images.Media.DATA and Video.Media.DATA both come from MediaColumns.DATA, so this reads
        // the path column of the video table.
        String[] projection = {MediaStore.Images.Media.DATA};

        ArrayList<FolderModel> videoImages = new ArrayList();
        if (allVideosUri != null) {
            cursor = activities[0].getContentResolver().query(allVideosUri, projection, null, null, null);
        } else {
            cursor = null;
        }

        String[] files = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String str = cursor.getString(0);
                    // Keeps the part before the last slash, e.g. "/sdcard/Movies/a.mp4" gives
                    // "/sdcard/Movies".
                    directories.add(str.substring(0, str.lastIndexOf("/")));
                } while (cursor.moveToNext());
                files = new String[directories.size()];
                // The raw set holds only the strings added above, so toArray fills the String
                // array without a type error.
                directories.toArray(files);
            }
            cursor.close();
        }

        // files is set whenever directories has entries, so the size bound keeps the null case out
        // of the loop.
        for (int i = 0; i < directories.size(); i++) {
            File file = new File(files[i]);
            File[] filesList = file.listFiles();
            if (filesList != null) {
                // The reversal is done in place on filesList; the returned array is not used.
                reverseVideoFileArray(filesList);
                addVideoFolder(file, filesList, videoImages, 0, "");
            }
        }

        return videoImages;
    }

    @Override
    public void onPostExecute(ArrayList<FolderModel> videoImages) {
        super.onPostExecute(videoImages);
        if (listener != null) {
            listener.onFoldersLoaded(videoImages);
        }
    }
}
