package app.imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The universal-image-loader setup the gallery adapters start ImageLoader with.
 */
public class ImageLoaderConfigFactory {

    public static ImageLoaderConfiguration create(Context context) {
        return new ImageLoaderConfiguration.Builder(context.getApplicationContext()).build();
    }
}
