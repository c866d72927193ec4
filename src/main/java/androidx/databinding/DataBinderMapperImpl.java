package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.daltenia.gallerylocker.hide.photo.video.DataBinderMapperImpl());
    }
}
