/*
 * Lists the files directly inside one directory on a background thread, keeps those whose names
 * contain an audio extension, and hands them to a callback with the newest first. doInBackground
 * takes the path from its first argument and wraps each match with its absolute path and
 * modification time. It then sorts the list with FileDateComparator, and onPostExecute passes the
 * list to listener on the main thread.
 */
package app.media;

import android.os.AsyncTask;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import app.callbacks.AllFilesCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AudioFileLoader extends AsyncTask<String, Void, ArrayList<AllFileModel>> {
    /**
     * Set this before execute; when it is null, onPostExecute drops the result.
     */
    public AllFilesCallback listener;

    public AudioFileLoader() {
    }

    public ArrayList<AllFileModel> doInBackground(String... params) {
        File[] oldFileslist;
        ArrayList<AllFileModel> items = new ArrayList();
        try {
            // listFiles returns null when the path is not a readable directory, which leaves the
            // list empty; subdirectories are not searched.
            oldFileslist = new File(params[0]).listFiles();

            if (oldFileslist != null) {
                int i = 0;
                while (i < oldFileslist.length) {
                    File file = oldFileslist[i];
                    try {
                        if (file.isDirectory()) {
                            file.listFiles();
                        }
                        // contains matches the extension anywhere in the name and is case
                        // sensitive, so "a.mp3.bak" is kept but "A.MP3" is not.
                        if (file.getName().contains(".mp3")
                                || file.getName().contains(".m4a")
                                || file.getName().contains(".amr")
                                || file.getName().contains(".ogg")) {

                            items.add(new AllFileModel(file.getAbsolutePath(), file.lastModified()));
                        }
                        i++;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Get All Images : ", ex.toString());
        }
        // The sort runs even after a caught failure, so the callback gets whatever was collected,
        // possibly an empty list.
        Collections.sort(items, new FileDateComparator());
        return items;
    }

    public void onPostExecute(ArrayList<AllFileModel> items) {
        super.onPostExecute(items);
        if (listener != null) {
            listener.onAllFilesLoaded(items);
        }
    }
}
