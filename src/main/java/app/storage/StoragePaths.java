package app.storage;

import android.os.Environment;

import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import java.io.File;

/**
 * Storage path configuration and shared settings for the application.
 */
public class StoragePaths {
    
    // =================================================================================================
    // EXTERNAL STORAGE ROOT DIRECTORIES
    // =================================================================================================
    
    /** Hidden Audio Directory (Hidden prefix version) */
    public static final String hiddenAudioDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "audio_1");
    
    /** Hidden Audios Directory (Hidden prefix version) */
    public static final String hiddenAudiosDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "AUDIOS");
    
    /** Intruder Access Directory */
    public static final String intruderAccessDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "INTRUDER ACCESS");
    
    /** Photo Calculator Audio Directory (Public version) */
    public static final String photoCalculatorAudioDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + "Photo_Calculator" + File.separator + "audio_1");
    
    /** Hidden Files Directory (Hidden prefix version) */
    public static final String hiddenFilesDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "FILES");
    
    /** Hidden Videos Directory (Hidden prefix version) */
    public static final String hiddenVideosDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "VIDEOS");
    
    /** Hidden Files 1 Directory (Hidden prefix version) */
    public static final String hiddenFiles1Dir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "files_1");
    
    /** Photo Calculator Files Directory (Public version) */
    public static final String photoCalculatorFilesDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + "Photo_Calculator" + File.separator + "files_1");
    
    /** Hidden Images Directory (Hidden prefix version) */
    public static final String hiddenImagesDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "IMAGES");

   /** Hidden Image 1 Directory (Hidden prefix version) */
    public static final String hiddenImage1Dir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "image_1");
    
    /** Photo Calculator Images Directory (Public version) */
    public static final String photoCalculatorImagesDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + "Photo_Calculator" + File.separator + "image_1");
    
    /** Photo Calculator Video Directory (Public version) */
    public static final String photoCalculatorVideoDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + "Photo_Calculator" + File.separator + "video_1");

    /** Hidden Video Directory (Hidden prefix version) */
    public static final String hiddenVideo1Dir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "video_1");

    
    
    // =================================================================================================
    // DEFAULT CATEGORY DIRECTORIES
    // =================================================================================================
    
    /** Default Audios Directory */
    public static final String defaultAudiosDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "AUDIOS" + File.separator + "Default audios");
    
    /** Default Files Directory */
    public static final String defaultFilesDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "FILES" + File.separator + "Default files");
    
    /** Default Images Directory */
    public static final String defaultImagesDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "IMAGES" + File.separator + "Default images");
    
    /** Default Videos Directory */
    public static final String defaultVideosDir = (android.os.Environment.getExternalStorageDirectory()
            + File.separator + ".hiddenphotocalculator" + File.separator + "VIDEOS" + File.separator + "Default videos");
    
    // =================================================================================================
    // APPLICATION PREFERENCES AND SETTINGS
    // =================================================================================================

    /** Setting flag, on by default */
    public static boolean primarySettingEnabled = true;

    /** Setting flag, off by default */
    public static boolean secondarySettingEnabled = false;

    /** Setting flag, on by default */
    public static boolean tertiarySettingEnabled = true;

    /** Small default numeric value */
    public static int smallDefaultValue = 65;

    /** Large default numeric value */
    public static int largeDefaultValue = 2200;

    /** Default user agent string */
    public static String userAgent = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.115 Mobile Safari/537.36";

    /** Application tag */
    public static String appTag = "AndroidApp";

    /** Default URL */
    public static String defaultUrl = "https://google.com";

    /** Default color (ARGB) */
    public static int defaultColor = -12887656;

    /** Current theme, read from {@link Constant} */
    public static int currentTheme = Constant.get_Theme();
    
}
