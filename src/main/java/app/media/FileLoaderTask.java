/*
 * Scans one directory, not its subfolders, off the UI thread and turns each file whose name fits
 * pattern into a model holding its path and modification time, sorted by FileDateComparator.
 * Subclasses change only pattern, before execution, and the callback, if one is set, gets the list
 * on the UI thread.
 */
package app.media;

import android.os.AsyncTask;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.AllFilesCallback;

/**
 * The image twin of AudioFileLoader: the pictures directly inside params[0], newest first, for
 * callback on the UI thread. A name matches as in ImageFolderLoader.
 */
public class FileLoaderTask extends AsyncTask<String, Void, ArrayList<AllFileModel>> {
    public AllFilesCallback callback;
    /**
     * Tried against the lower-cased name, and the trailing .* lets text follow the extension, so
     * "photo.jpg.bak" matches.
     */
    public String pattern = ".*\\.(jpe?g|png|gif|bmp).*";

    @Override
    public ArrayList<AllFileModel> doInBackground(String... params) {
        ArrayList<AllFileModel> items = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, and the result is then
        // an empty list.
        File[] files = new File(params[0]).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (name.matches(pattern) && !name.contains(".hwbk") && !name.contains(".thumbnail"))
                    items.add(new AllFileModel(file.getAbsolutePath(), file.lastModified()));
            }
        }
        Collections.sort(items, new FileDateComparator());
        return items;
    }

    @Override
    public void onPostExecute(ArrayList<AllFileModel> items) {
        if (callback != null) callback.onAllFilesLoaded(items);
    }
}
