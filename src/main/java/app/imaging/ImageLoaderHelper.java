/*
 * Sets up Universal Image Loader with in-memory caching and EXIF-aware display options, and shows
 * local image files in views. loadImage initialises the shared ImageLoader the first time it is
 * needed, using the application context, so callers need no separate init step.
 */
package app.imaging;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Universal Image Loader set-up for the app-lock photos.
 */
public final class ImageLoaderHelper {

    public static ImageLoaderConfiguration getConfiguration(Context context) {
        return new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true).considerExifParams(true).build())
                .build();
    }

    /**
     * Binding adapter: shows the image file at path in view.
     */
    public static void loadImage(ImageView view, String path) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) loader.init(getConfiguration(view.getContext()));
        // A plain path is wrapped with the file scheme because the loader resolves images by URI,
        // and a null path is passed on as null.
        loader.displayImage(path == null ? null : ImageDownloader.Scheme.FILE.wrap(path), view);
    }
}
