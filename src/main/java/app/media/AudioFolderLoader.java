/*
 * Builds one folder entry for each directory that holds audio indexed by the MediaStore, on a
 * background thread, and delivers the list to a callback. doInBackground queries the external
 * audio table for file paths and reduces each path to its parent directory in a sorted set. It
 * then lists each directory on disk and lets addAudioFolder count its audio files and pick a cover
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

public class AudioFolderLoader extends AsyncTask<Activity, Void, ArrayList<FolderModel>> {
    /**
     * When this is null, onPostExecute drops the result.
     */
    public FoldersCallback listener;

    public AudioFolderLoader() {
    }

    // Reverses the given array in place through its list view.
    public File[] reverseFileArray(Object[] array) {
        List<Object> list = Arrays.asList(array);
        Collections.reverse(list);
        return list.toArray(new File[0]);
    }

    /**
     * count and albumArt are starting values. One entry is added for file even when nothing
     * matches, in which case count stays at the value passed in.
     */
    public void addAudioFolder(File file, File[] filesList, ArrayList<FolderModel> mediaList, int count, String albumArt) {
        int j = 0;
        while (j < filesList.length) {
            try {
                if (filesList[j].getName().contains(".mp3")
                        || filesList[j].getName().contains(".m4a")
                        || filesList[j].getName().contains(".amr")
                        || filesList[j].getName().contains(".ogg")) {

                    // Only the first matching file sets the cover; because the caller reverses the
                    // listing first, this is the last match in listFiles order.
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

        FolderModel item = new FolderModel(file.getPath(), file.getName(), albumArt, count);
        mediaList.add(item);
    }


    @Override
    public ArrayList<FolderModel> doInBackground(Activity... activities) {

        Uri allSongsUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;

        String[] projection = {MediaStore.Audio.Media.DATA};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;

        TreeSet<String> directories = new TreeSet<>();

        ArrayList<FolderModel> audioImages = new ArrayList<>();

        if (allSongsUri != null) {
            // Only the first Activity is used, to reach the ContentResolver; the DATA column holds
            // each indexed file's path.
            cursor = activities[0].getContentResolver().query(allSongsUri, projection, selection, selectionArgs, sortOrder);
        }
        String[] files = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String str = cursor.getString(0);
                    // Cuts off the file name, e.g. "/sdcard/Music/a.mp3" becomes "/sdcard/Music";
                    // the TreeSet drops repeated directories and keeps them sorted.
                    directories.add(str.substring(0, str.lastIndexOf("/")));
                }
                while (cursor.moveToNext());

                // files is filled only when rows exist; otherwise directories stays empty and the
                // loop below never reads the null array.
                files = new String[directories.size()];
                directories.toArray(files);
            }
            cursor.close();
        }

        for (int i = 0; i < directories.size(); i++) {
            File file = new File(files[i]);
            // A directory that no longer exists or can't be read gives null here and is skipped,
            // so it gets no entry.
            File[] filesList = file.listFiles();
            if (filesList != null) {
                // The returned array is ignored; what matters is the in-place reversal of
                // filesList.
                reverseFileArray(filesList);
                addAudioFolder(file, filesList, audioImages, 0, "");
            }
        }

        return audioImages;
    }

    @Override
    public void onPostExecute(ArrayList<FolderModel> audioImages) {
        super.onPostExecute(audioImages);
        if (listener != null) {
            listener.onFoldersLoaded(audioImages);
        }
    }
}
