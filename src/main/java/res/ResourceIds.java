package res;

import com.daltenia.gallerylocker.hide.photo.video.R;

/**
 * The colours of the jprogress views.
 */
public final class ResourceIds {
    public static final int progress_default_color = R.color.progress_default_color;
    public static final int progress_grey_color = R.color.progress_grey_color;
}
