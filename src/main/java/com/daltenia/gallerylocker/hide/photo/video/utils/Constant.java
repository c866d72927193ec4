/*
 * Persists the app's settings, counters and credentials in the default SharedPreferences and holds
 * shared numeric codes for sort orders, layouts, media types and permission requests. Every
 * accessor goes through getPrefs(), which opens one SharedPreferences instance from MainApp's
 * context on first use and caches it in a static field. Setters write with apply(), so the next
 * getter sees the new value at once while the disk write finishes in the background. checkDay()
 * and checkDayForPremiumDialog() read and write the same stored day-of-month, so each can move the
 * reference day the other compares against.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Constant {
    /**
     * Each key string names one preference entry, and its text is what is saved on the device;
     * changing the text of an existing key makes the getter fall back to its default because
     * values saved under the old text are no longer read.
     */
    private static final String CONSTANT_SHOWED_NEWVERSION_DIALOG = "constant_new_versiov_dialog";

    /**
     * These keys are public, so other classes can read or write the same entries directly; their
     * text must stay in step with the accessors below that use them.
     */
    public static final String CONSTANT_PASSWORD = "constant_password";
    public static final String CONSTANT_SETUP_SECOND_PASSWORD = "constant_setup_second_password";
    public static final String CONSTANT_SECURITY_QUESTION = "constant_question";
    public static final String CONSTANT_SECURITY_ANSWER = "constant_answer";
    public static final String CONSTANT_SECOND_PASSWORD = "constant_second_passw";
    private static final String SOUND_GAME = "soundGame";
    private static final String CONSTANT_CURRENT_DAY = "constant_current_day";
    private static final String CONSTANT_OPENED_FILES_COUNTER = "constant_opened_files_counter";
    private static final String CONSTANT_OPENED_FILES_DAILY_COUNTER = "constant_opened_files_daily_counter";
    private static final String CONSTANT_ADS_COUNTER = "constant_ads_counter";
    private static final String CONSTANT_ADS_DAILY_COUNTER = "constant_ads_daily_counter";
    public static final String CONSTANT_CHANGE_PASSWORD = "change_password";


    public static final String CONSTANT_CHANGE_SECOND_PASSWORD = "change_second_password";
    private static final String CONSTANT_PIN_TYPE = "constant_pin_type";
    private static final String CONSTANT_RE_VERIFY = "constant_re_verify";
    private static final String CONSTANT_THEME_COLOR = "constant_theme_color";

    private static final String CONSTANT_DARK_THEME = "constant_dark_theme";
    private static final String CONSTANT_FLIP_ACTION = "constant_flip_action";
    private static final String CONSTANT_FLIP_ACTIONAPP = "constant_flip_actionapp";
    private static final String CONSTANT_FLIP_LOCK = "constant_flip_lock";
    private static final String CONSTANT_SCREENSHOT_PROHIB = "constant_screenshot_prohib";
    private static final String CONSTANT_INTRUDER_ACCESS = "constant_intruder_access";
    private static final String CONSTANT_SCREENS_ANIMATION = "constant_screens_animation";
    private static final String CONSTANT_FP_HINT = "consatnt_fp_hint";
    private static final String CONSTANT_RECENTRLY_DELETED = "constant_recently_deleted";
    private static final String CONSTANT_APP_ICON = "constant_app_icon";

    private static final String CONSTANT_APP_LOCK = "constant_app_lock";
    private static final String CONSTANT_LOCK_SHAKE = "constant_lock_shake";
    private static final String CONSTANT_HIDDENFILES_COUNTER = "constant_hiddenfiles_counter";
    private static final String CONSTANT_SECOND_ACCOUNT_ENABLED = "constant_second_account";
    private static final String CONSTANT_SD_URI = "constant_sd_uri";

    public static final String CONSTANT_SAVE_RATE = "save_rate";


    private static final String CONSTANT_BROWSER_LAYOUT = "constant_browser_layout";
    private static final String CONSTANT_CONTACTS_LAYOUT = "constant_contacts_layout";
    private static final String CONSTANT_NOTES_LAYOUT = "constant_notes_layout";
    private static final String CONSTANT_IMAGE_LAYOUT = "constant_images_layout";
    private static final String CONSTANT_AUDIO_LAYOUT = "constant_audio_layout";
    private static final String CONSTANT_VIDEO_LAYOUT = "constant_video_layout";
    private static final String CONSTANT_FILE_LAYOUT = "constant_file_layout";
    private static final String CONSTANT_FOLDER_LAYOUT = "constant_folder_layout";


    private static final String CONSTANT_DELETED_SORTING = "constant_deleted_sorting";
    private static final String CONSTANT_BROWSER_SORTING = "constant_browser_sorting";
    private static final String CONSTANT_CONTACTS_SORTING = "constant_contacts_sorting";
    private static final String CONSTANT_NOTES_SORTING = "constant_notes_sorting";
    private static final String CONSTANT_IMAGE_SORTING = "constant_image_sorting";
    private static final String CONSTANT_AUDIO_SORTING = "constant_audio_sorting";
    private static final String CONSTANT_VIDEO_SORTING = "constant_video_sorting";
    private static final String CONSTANT_FILE_SORTING = "constant_file_sorting";
    private static final String CONSTANT_IMAGE_FOLDERS_SORTING = "constant_image_folders_sorting";
    private static final String CONSTANT_VIDEO_FOLDERS_SORTING = "constant_video_folders_sorting";
    private static final String CONSTANT_AUDIO_FOLDERS_SORTING = "constant_audio_folders_sorting";
    private static final String CONSTANT_FILE_FOLDERS_SORTING = "constant_file_folders_sorting";

    /**
     * The sorting getters below use these numbers as defaults (10 is DELETED_DATE_DESC, 5 is
     * NAME_ASC, 1 is ADDED_ASC), so renumbering changes the order users get before they ever pick
     * one.
     */
    public static final int CREATED_ASC = 3;
    public static final int CREATED_DESC = 4;
    public static final int ADDED_ASC = 1;
    public static final int ADDED_DESC = 2;
    public static final int DELETED_DATE_ASC = 9;
    public static final int DELETED_DATE_DESC = 10;
    public static final int NAME_ASC = 5;
    public static final int NAME_DESC = 6;
    public static final int FILE_SIZE_ASC = 7;
    public static final int FILE_SIZE_DESC = 8;
    /**
     * FINGER_UNLOCK and TIME_UNLOCK are not final and PASSWORD_UNLOCK has no initializer, so it is
     * 0 when the class loads; any assignment to them changes the value for every reader in the
     * process.
     */
    public static int FINGER_UNLOCK = 2;
    public static int TIME_UNLOCK = 1;
    public static int PASSWORD_UNLOCK;
    /**
     * Image screens default to GRID_LAYOUT, while the other layout getters default to LIST_LAYOUT.
     */
    public static final int GRID_LAYOUT = 1;
    public static final int LIST_LAYOUT = 2;

    // Checking media type
    public static final int IMAGE_TYPE = 1;
    /**
     * The media type codes are distinct, from 1 for IMAGE_TYPE to 5 for NOT_MEDIA_TYPE.
     */
    public static final int VIDEO_TYPE = 2;
    public static final int AUDIO_TYPE = 3;
    public static final int FILES_TYPE = 4;
    public static final int NOT_MEDIA_TYPE = 5;

    // Permissions
    public static final int REQUEST_CAMERA_PERMISSION = 200;
    /**
     * Request codes must stay distinct from each other so a result callback can tell which request
     * it is answering.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 100;
    public static final int REQUEST_PHONE_PERMISSION = 300;
    public static final int SDCARD_PERMISSION = 42;
    /**
     * Lives only in memory, not in preferences, so it is 0 again after every process start.
     */
    public static int CURRENT_ACCOUNT;
    /**
     * Null until the first getPrefs() call, which sets it once; it is read only through
     * getPrefs().
     */
    private static SharedPreferences prefs;
    public static final String CONSTANT_BACK_TO_CALCULATOR ="constant_back_to_calculator" ;

    /**
     * The null check and assignment sit in a block synchronized on Constant.class, so concurrent
     * first calls from different threads create and publish a single instance. It passes
     * MainApp.getAppContext() on first use, so that context must be available before any setting
     * is read or written.
     */
    private static SharedPreferences getPrefs() {
        synchronized (Constant.class) {
            if (prefs == null) {
                prefs = PreferenceManager.getDefaultSharedPreferences(MainApp.getAppContext());
            }
            return prefs;
        }
    }

    public static void set_Current_Day(int value) {
        // Like every setter here, this uses apply(), which updates memory immediately and writes
        // to disk asynchronously without reporting failures.
        getPrefs().edit().putInt(CONSTANT_CURRENT_DAY, value).apply();
    }

    public static int get_Current_Day() {
        return getPrefs().getInt(CONSTANT_CURRENT_DAY, 0);
    }

    /**
     * Returns true when the stored day-of-month equals today's, otherwise stores today's day and
     * returns false, so the first call on a new day returns false and later calls that day return
     * true. The default 0 never equals a real day (1 to 31), so the very first call ever also
     * returns false. Only the day number is compared, so a value stored on the 5th of one month
     * still matches the 5th of a later month if no call happened in between.
     */
    public static boolean checkDay() {
        int day = get_Current_Day();
        GregorianCalendar calendar = new GregorianCalendar();
        if (day == calendar.get(Calendar.DAY_OF_MONTH)) {
            return true;
        } else {
            set_Current_Day(calendar.get(Calendar.DAY_OF_MONTH));
            return false;
        }
    }

    /**
     * True only when today's day-of-month is exactly two more than the stored one, and then today
     * becomes the stored day. Example: stored 5, today 7 gives true and stores 7; today 6 or 8
     * gives false and stores nothing. Because DAY_OF_MONTH never exceeds 31, a stored 30 or 31
     * matches no day until checkDay() overwrites it.
     */
    public static boolean checkDayForPremiumDialog() {
        int day = get_Current_Day();
        GregorianCalendar calendar = new GregorianCalendar();
        if (day + 2 == calendar.get(Calendar.DAY_OF_MONTH)) {
            set_Current_Day(calendar.get(Calendar.DAY_OF_MONTH));
            return true;
        } else {
            return false;
        }
    }

    /**
     * The counter setters store whatever value they are given; incrementing and resetting are up
     * to the caller, and each counter getter returns 0 before its first write.
     */
    public static void set_OpenedFiles_Counter(int value) {
        getPrefs().edit().putInt(CONSTANT_OPENED_FILES_COUNTER, value).apply();
    }

    public static int get_OpenedFiles_Counter() {
        return getPrefs().getInt(CONSTANT_OPENED_FILES_COUNTER, 0);
    }

    public static void set_OpenedFiles_Daily_Counter(int value) {
        getPrefs().edit().putInt(CONSTANT_OPENED_FILES_DAILY_COUNTER, value).apply();
    }

    public static int get_OpenedFiles_Daily_Counter() {
        return getPrefs().getInt(CONSTANT_OPENED_FILES_DAILY_COUNTER, 0);
    }

    public static void set_Ads_Counter(int value) {
        getPrefs().edit().putInt(CONSTANT_ADS_COUNTER, value).apply();
    }

    public static int get_Ads_Counter() {
        return getPrefs().getInt(CONSTANT_ADS_COUNTER, 0);
    }

    public static void set_Ads_Daily_Counter(int value) {
        getPrefs().edit().putInt(CONSTANT_ADS_DAILY_COUNTER, value).apply();
    }

    public static int get_Ads_Daily_Counter() {
        return getPrefs().getInt(CONSTANT_ADS_DAILY_COUNTER, 0);
    }

    public static void set_Pin_Type(int value) {
        getPrefs().edit().putInt(CONSTANT_PIN_TYPE, value).apply();
    }

    public static int get_Pin_Type() {
        return getPrefs().getInt(CONSTANT_PIN_TYPE, 0);
    }

    public static void set_ReVerify(int value) {
        getPrefs().edit().putInt(CONSTANT_RE_VERIFY, value).apply();
    }

    /**
     * Returns -1 until a value is first stored, which lets callers tell a never-set flag from any
     * stored value other than -1.
     */
    public static int get_ReVerify() {
        return getPrefs().getInt(CONSTANT_RE_VERIFY, -1);
    }

    /**
     * Writes under CONSTANT_SETUP_SECOND_PASSWORD, the key that get_Second_Password reads, not
     * under CONSTANT_SECOND_PASSWORD.
     */
    public static void save_Second_Password(String pass) {
        getPrefs().edit().putString(CONSTANT_SETUP_SECOND_PASSWORD, pass).apply();
    }

    public static void save_Password(String pass) {
        getPrefs().edit().putString(CONSTANT_PASSWORD, pass).apply();
    }

    public static String get_Password() {
        // Returns exactly the string save_Password stored; when nothing was stored the
        // empty-string default comes back, so callers must handle that case.
        return getPrefs().getString(CONSTANT_PASSWORD, "");
    }

    public static String get_Second_Password() {
        return getPrefs().getString(CONSTANT_SETUP_SECOND_PASSWORD, "");
    }

    public static void set_Security_Question(String ques) {
        getPrefs().edit().putString(CONSTANT_SECURITY_QUESTION, ques).apply();
    }

    public static String get_Security_Question() {
        return getPrefs().getString(CONSTANT_SECURITY_QUESTION, "");
    }

    /**
     * Stores the answer exactly as passed, with no trimming or case change, so any comparison must
     * bring both sides into the same form.
     */
    public static void set_Security_Answer(String answ) {
        getPrefs().edit().putString(CONSTANT_SECURITY_ANSWER, answ).apply();
    }

    public static String get_Security_Answer() {
        return getPrefs().getString(CONSTANT_SECURITY_ANSWER, "");
    }

    public static void set_flipAction(int value) {
        getPrefs().edit().putInt(CONSTANT_FLIP_ACTION, value).apply();
    }

    public static int get_flipAction() {
        return getPrefs().getInt(CONSTANT_FLIP_ACTION, 0);
    }

    public static void set_flipActionApp(String arg) {
        getPrefs().edit().putString(CONSTANT_FLIP_ACTIONAPP, arg).apply();
    }

    public static String get_FlipActionApp() {
        // Returns the empty-string default until set_flipActionApp has stored something.
        return getPrefs().getString(CONSTANT_FLIP_ACTIONAPP, "");
    }

    public static void set_flipLock(int value) {
        getPrefs().edit().putInt(CONSTANT_FLIP_LOCK, value).apply();
    }

    public static int get_flipLock() {
        return getPrefs().getInt(CONSTANT_FLIP_LOCK, 0);
    }



    public static void set_ScreenShot_Prohibed(int mode) {
        getPrefs().edit().putInt(CONSTANT_SCREENSHOT_PROHIB, mode).apply();
    }

    public static int get_ScreenShot_Prohibed() {
        // Like the other flags with a -1 default, this reports -1 until set_ScreenShot_Prohibed is
        // called.
        return getPrefs().getInt(CONSTANT_SCREENSHOT_PROHIB, -1);
    }

    public static void set_IntruderAccess(int value) {
        getPrefs().edit().putInt(CONSTANT_INTRUDER_ACCESS, value).apply();
    }

    public static int get_IntruderAccess() {
        return getPrefs().getInt(CONSTANT_INTRUDER_ACCESS, -1);
    }

    public static void set_Animation_Between_Screens(int value) {
        getPrefs().edit().putInt(CONSTANT_SCREENS_ANIMATION, value).apply();
    }

    public static int get_Animation_Between_Screens() {
        return getPrefs().getInt(CONSTANT_SCREENS_ANIMATION, -1);
    }

    public static void set_Show_FPHint(boolean bool) {
        getPrefs().edit().putBoolean(CONSTANT_FP_HINT, bool).apply();
    }

    public static boolean get_Rate() {
        // Stays false until save_Rate(true) is called.
        return getPrefs().getBoolean(CONSTANT_SAVE_RATE, false);
    }

    public static void save_Rate(boolean rate) {
        getPrefs().edit().putBoolean(CONSTANT_SAVE_RATE, rate).apply();
    }

    // Recently deleted files flag
    public static void set_Recently_Deleted(int value) {
        getPrefs().edit().putInt(CONSTANT_RECENTRLY_DELETED, value).apply();
    }

    public static int get_Recently_Deleted() {
        // Defaults to 0 rather than -1, unlike most of the other int flags.
        return getPrefs().getInt(CONSTANT_RECENTRLY_DELETED, 0);
    }



    public static void set_Theme(int value) {
        // The theme value is stored under the CONSTANT_DARK_THEME key, and get_Theme reads it back
        // with a -1 default.
        getPrefs().edit().putInt(CONSTANT_DARK_THEME, value).apply();
    }

    public static int get_Theme() {
        return getPrefs().getInt(CONSTANT_DARK_THEME, -1);
    }

    public static void set_Theme_Color(int color) {
        getPrefs().edit().putInt(CONSTANT_THEME_COLOR, color).apply();
    }

    public static int get_Theme_Color() {
        // The default is parsed from the hex literal on every call, even when a stored color
        // exists, because Java evaluates the argument before getInt runs.
        return getPrefs().getInt(CONSTANT_THEME_COLOR, Color.parseColor("#05998f"));
    }

    public static void set_Showed_New_Version_Dialod(boolean bol) {
        getPrefs().edit().putBoolean(CONSTANT_SHOWED_NEWVERSION_DIALOG, bol).apply();
    }

    public static boolean get_Showed_New_Version_Dialod() {
        return getPrefs().getBoolean(CONSTANT_SHOWED_NEWVERSION_DIALOG, false);
    }

    //Sorting for different types of hidden files
    public static void set_Deleted_Files_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_DELETED_SORTING, sortMode).apply();
    }

    /**
     * Defaults: deleted files use DELETED_DATE_DESC (10); browser, contacts, notes and all folder
     * lists use NAME_ASC (5); images, videos, audio and files use ADDED_ASC (1). The setters
     * accept any int without checking it against the sort codes.
     */
    public static int get_Deleted_Files_Sorting() {
        return getPrefs().getInt(CONSTANT_DELETED_SORTING, 10);
    }

    public static void set_Browser_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_BROWSER_SORTING, sortMode).apply();
    }

    public static int get_Browser_Sorting() {
        return getPrefs().getInt(CONSTANT_BROWSER_SORTING, 5);
    }

    public static void set_Contacts_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_CONTACTS_SORTING, sortMode).apply();
    }

    public static int get_Contacts_Sorting() {
        return getPrefs().getInt(CONSTANT_CONTACTS_SORTING, 5);
    }

    public static void set_Notes_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_NOTES_SORTING, sortMode).apply();
    }

    public static int get_Notes_Sorting() {
        return getPrefs().getInt(CONSTANT_NOTES_SORTING, 5);
    }

    public static void set_Image_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_IMAGE_SORTING, sortMode).apply();
    }

    public static int get_Image_Sorting() {
        return getPrefs().getInt(CONSTANT_IMAGE_SORTING, 1);
    }

    public static void set_Video_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_VIDEO_SORTING, sortMode).apply();
    }

    public static int get_Video_Sorting() {
        return getPrefs().getInt(CONSTANT_VIDEO_SORTING, 1);
    }

    public static void set_Audio_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_AUDIO_SORTING, sortMode).apply();
    }

    public static int get_Audio_Sorting() {
        return getPrefs().getInt(CONSTANT_AUDIO_SORTING, 1);
    }

    public static void set_File_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_FILE_SORTING, sortMode).apply();
    }

    public static int get_File_Sorting() {
        return getPrefs().getInt(CONSTANT_FILE_SORTING, 1);
    }

    public static void set_Image_Folders_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_IMAGE_FOLDERS_SORTING, sortMode).apply();
    }

    public static int get_Image_folders_Sorting() {
        // Each media type keeps its own folder-sorting key, separate from the sorting of files
        // inside the folders.
        return getPrefs().getInt(CONSTANT_IMAGE_FOLDERS_SORTING, 5);
    }

    public static void set_Video_Folders_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_VIDEO_FOLDERS_SORTING, sortMode).apply();
    }

    public static int get_Video_folders_Sorting() {
        return getPrefs().getInt(CONSTANT_VIDEO_FOLDERS_SORTING, 5);
    }

    public static void set_Audio_Folders_Sorting(int sortMode) {
        getPrefs().edit().putInt(CONSTANT_AUDIO_FOLDERS_SORTING, sortMode).apply();
    }

    public static int get_Audio_folders_Sorting() {
        return getPrefs().getInt(CONSTANT_AUDIO_FOLDERS_SORTING, 5);
    }

    public static void set_Fildes_Folders_Sorting(int sortMode) {
        // Despite its spelling, this setter writes CONSTANT_FILE_FOLDERS_SORTING, the same key
        // get_Fildes_folders_Sorting reads.
        getPrefs().edit().putInt(CONSTANT_FILE_FOLDERS_SORTING, sortMode).apply();
    }

    public static int get_Fildes_folders_Sorting() {
        return getPrefs().getInt(CONSTANT_FILE_FOLDERS_SORTING, 5);
    }

    // Layouts
    public static void set_Browser_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_BROWSER_LAYOUT, layoutMode).apply();
    }

    /**
     * Each screen has its own layout key, so switching one screen between GRID_LAYOUT and
     * LIST_LAYOUT leaves the others unchanged; setters accept any int without checking it.
     */
    public static int get_Browser_Layout() {
        return getPrefs().getInt(CONSTANT_BROWSER_LAYOUT, LIST_LAYOUT);
    }

    public static void set_Contacts_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_CONTACTS_LAYOUT, layoutMode).apply();
    }

    public static int get_Contacts_Layout() {
        return getPrefs().getInt(CONSTANT_CONTACTS_LAYOUT, LIST_LAYOUT);
    }

    public static void set_Notes_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_NOTES_LAYOUT, layoutMode).apply();
    }

    public static int get_Notes_Layout() {
        return getPrefs().getInt(CONSTANT_NOTES_LAYOUT, LIST_LAYOUT);
    }

    public static void set_Image_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_IMAGE_LAYOUT, layoutMode).apply();
    }

    public static int get_Image_Layout() {
        return getPrefs().getInt(CONSTANT_IMAGE_LAYOUT, GRID_LAYOUT);
    }

    public static void set_Video_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_VIDEO_LAYOUT, layoutMode).apply();
    }

    public static int get_Video_Layout() {
        return getPrefs().getInt(CONSTANT_VIDEO_LAYOUT, LIST_LAYOUT);
    }

    public static void set_Audio_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_AUDIO_LAYOUT, layoutMode).apply();
    }

    public static int get_Audio_Layout() {
        return getPrefs().getInt(CONSTANT_AUDIO_LAYOUT, LIST_LAYOUT);
    }

    public static void set_File_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_FILE_LAYOUT, layoutMode).apply();
    }

    public static int get_File_Layout() {
        return getPrefs().getInt(CONSTANT_FILE_LAYOUT, LIST_LAYOUT);
    }

    public static void set_Folder_Layout(int layoutMode) {
        getPrefs().edit().putInt(CONSTANT_FOLDER_LAYOUT, layoutMode).apply();
    }

    public static int get_Folder_Layout() {
        return getPrefs().getInt(CONSTANT_FOLDER_LAYOUT, LIST_LAYOUT);
    }

    public static void set_App_Icon(int icon) {
        getPrefs().edit().putInt(CONSTANT_APP_ICON, icon).apply();
    }



    public static int get_App_Icon() {
        // Returns 0 until set_App_Icon has stored a value.
        return getPrefs().getInt(CONSTANT_APP_ICON, 0);
    }

    public static void setAppLock(int value) {
        getPrefs().edit().putInt(CONSTANT_APP_LOCK, value).apply();
    }

    public static int getAppLock() {
        // Reports -1 until setAppLock has been called; the shake lock and second-account flags
        // below follow the same rule.
        return getPrefs().getInt(CONSTANT_APP_LOCK, -1);
    }

    public static void setLockIfShake(int value) {
        getPrefs().edit().putInt(CONSTANT_LOCK_SHAKE, value).apply();
    }

    public static int getLockIfShake() {
        return getPrefs().getInt(CONSTANT_LOCK_SHAKE, -1);
    }

    public static void set_HiddenFiles_Counter(int value) {
        getPrefs().edit().putInt(CONSTANT_HIDDENFILES_COUNTER, value).apply();
    }

    public static int get_HiddenFiles_Counter() {
        // Holds whatever the caller last stored; this class never changes it as files are hidden
        // or removed.
        return getPrefs().getInt(CONSTANT_HIDDENFILES_COUNTER, 0);
    }

    public static void setSecondAccountEnabled(int state) {
        getPrefs().edit().putInt(CONSTANT_SECOND_ACCOUNT_ENABLED, state).apply();
    }

    public static int getSecondAccountEnabled() {
        return getPrefs().getInt(CONSTANT_SECOND_ACCOUNT_ENABLED, -1);
    }

    public static void setSharedPreferenceUri(Uri uri) {
        // Stores uri.toString(), so a null uri throws NullPointerException before anything is
        // written.
        getPrefs().edit().putString(CONSTANT_SD_URI, uri.toString()).apply();
    }

    public static String getSharedPreferenceUri() {
        // Returns the stored text rather than a Uri, so callers must parse it back, for example
        // with Uri.parse, and handle the empty default.
        return getPrefs().getString(CONSTANT_SD_URI, "");
    }

    public static boolean getSoundGame() {
        // No setter exists in this class, so the value stays true until something writes the
        // SOUND_GAME key into the same default preferences.
        return getPrefs().getBoolean(SOUND_GAME, true);
    }




}
