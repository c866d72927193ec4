/*
 * Feeds a ViewPager one inflated image page per AllFileModel, with Glide loading each picture from
 * its file path. setFiles keeps the given list itself, with no copy. Every change calls
 * notifyDataSetChanged, and each page is identified by its root view.
 */
package viewer;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pages of pictures stored as plain files. removeFile deletes the file and drops it
 * from the list the caller handed to setFiles.
 */
public class FullImageAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<AllFileModel> files = new ArrayList<>();

    public FullImageAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setFiles(ArrayList<AllFileModel> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public void removeFile(AllFileModel file) {
        new File(file.file_Path).delete();
        // remove(Object) drops the first entry equal to file, as judged by AllFileModel's equals.
        files.remove(file);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    // Pages are rebuilt after a removal.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching and then added by hand, because the pager expects
        // instantiateItem to put the page into the container.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_fullscreen, container, false);
        Glide.with(activity).load(Uri.fromFile(new File(files.get(position).file_Path))).into((ImageView) view.findViewById(R.id.image));
        container.addView(view);
        // The page view itself serves as the key object: isViewFromObject compares against it by
        // identity, and destroyItem removes it.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
