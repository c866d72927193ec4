/*
 * Lists the files in the intruder access directory as models of path and last-modified time,
 * sorted by FileDateComparator and reversed when the first argument is true. The result reaches
 * listener through onPostExecute; a missing directory is reported to listener with null from
 * doInBackground instead.
 */
package app.media;

import android.os.AsyncTask;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.storage.StoragePaths;
import app.callbacks.AllFilesCallback;

public class VaultListTask extends AsyncTask<Boolean, Void, ArrayList<AllFileModel>> {

    public AllFilesCallback listener;

    @Override
    public ArrayList<AllFileModel> doInBackground(Boolean... params) {

        ArrayList<AllFileModel> modelList = new ArrayList<>();

        File intrudersFile = new File(StoragePaths.intruderAccessDir + File.separator);
        if (intrudersFile.exists()) {
            File[] files = intrudersFile.listFiles();
            // listFiles returns null on an I/O error; returning null here means no callback at
            // all, since onPostExecute skips null.
            if (files == null) {
                return null;
            }
            // Every entry, subdirectories included, becomes a model of its absolute path and
            // lastModified.
            for (File tempF : files) {
                Log.e("PATH", "" + tempF.getAbsolutePath());
                try {
                    AllFileModel fileModel = new AllFileModel(tempF.getAbsolutePath(), tempF.lastModified());
                    modelList.add(fileModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Collections.sort(modelList, new FileDateComparator());

            // execute must be given at least one Boolean when the directory exists; true reverses
            // the comparator's order.
            if (params[0]) {
                Collections.reverse(modelList);
            }

            return modelList;
        } else {
            // Runs on the worker thread without a null check, so listener must be set before
            // execute; returning null afterwards stops onPostExecute from calling it again.
            listener.onAllFilesLoaded(null);
            return null;
        }
    }

    @Override
    public void onPostExecute(ArrayList<AllFileModel> items) {
        super.onPostExecute(items);
        if (listener != null && items != null) {
            listener.onAllFilesLoaded(items);
        }
    }
}
