/*
 * Pages through a list of image file paths, one zoomable TouchImageView per page, loaded by
 * Universal Image Loader from a file URI. removeImage removes a path from the list and refreshes.
 * Because getItemPosition reports every page as gone, the pager rebuilds all pages from the
 * current list.
 */
package app.intruders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.jdrodi.widgets.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.imaging.ImageLoaderHelper;

import app.lock.di.ViewIds;
import app.lock.di.LayoutIds;

public class ImagePreviewAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * This is the caller's list held by reference, so removeImage also shrinks the list the caller
     * holds.
     */
    public ArrayList<String> imagePaths;

    public ImagePreviewAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }


    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    // pages are always recreated when the data changes
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(LayoutIds.card_preview_image, container, false);
        TouchImageView imgDisplay = viewLayout.findViewById(ViewIds.imgDisplay);
        String imagePath = imagePaths.get(position);
        loadImage(imagePath, imgDisplay, activity);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast assumes the root of card_preview_image is a RelativeLayout; any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);

    }

    public void loadImage(String str, ImageView imageView, Activity act) {
        // The shared ImageLoader singleton is set up with this activity's configuration before
        // every display request.
        ImageLoader.getInstance().init(ImageLoaderHelper.getConfiguration(act));
        ImageLoader.getInstance().displayImage("file:///" + str, imageView);
    }

    /**
     * position must index an existing path, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void removeImage(int position) {
        imagePaths.remove(position);
        notifyDataSetChanged();
    }
}
