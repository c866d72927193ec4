/*
 * Sends Firebase Analytics events that carry item_id and item_name parameters. It also keeps usage
 * counters in Constant and logs milestone events from them. The plain log methods send
 * caller-supplied values under a fixed event name. The counter methods raise stored counts and,
 * when a total reaches exactly 10, 20, 30 or 50, log an event whose name and both parameters are a
 * prefix plus that count. The name and ID string pairs at the end are fixed values available to
 * callers.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.os.Bundle;

import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;

/**
 * A lazily created singleton around MainApp.firebaseAnalytics. Every logging method needs
 * MainApp.firebaseAnalytics to be set before it is called.
 */
public class FirebaseConstants {
    private static FirebaseConstants instance;
    /**
     * Holds the last bundle built by the methods that assign it. log_Firebase_Event and
     * log_Settings_Event use local bundles instead.
     */
    private Bundle bundle;

    public static final String FIREBASE_SHOWED_ADS = "Showed_Add_Event";
    public static final String FIREBASE_DONT_SHOWED_ADS = "Doesnt_Showed_Add_Event";
    public static final String FIREBASE_SETTINGS_EVENT = "Settings";

    public static final String FIREBASE_NO_ADS_PREMIUM_ACCOUNT = "NO_ADS_PREMIUM_ACCOUNT";

    /**
     * The count prefixes become whole event names. For example, an ads total of 20 produces the
     * event "firebasde_ads_count_20".
     */
    public static final String FIREBASE_ADS_COUNT = "firebasde_ads_count_";
    public static final String FIREBASE_HIDDED_COUNT = "firebasde_hidden_count_";
    public static final String FIREBASE_OPENED_FILES_COUNT = "firebasde_opened_files_count_";

    public static FirebaseConstants getInstance() {
        if (instance == null) {
            // Created on the first call and reused afterwards, so every caller shares one instance
            // and its bundle field.
            instance = new FirebaseConstants();
        }
        return instance;
    }

    /**
     * Each call builds a fresh bundle, so parameters from earlier events never carry over.
     */
    public void log_ShowAdd_Event(String item_id, String item_name) {
        bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        MainApp.firebaseAnalytics.logEvent(FIREBASE_SHOWED_ADS, bundle);
    }

    public void log_DontShowAdd_Event(String item_id, String item_name) {
        bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        MainApp.firebaseAnalytics.logEvent(FIREBASE_DONT_SHOWED_ADS, bundle);
    }

    public void log_Firebase_Event(String item_id, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        // The event name here is the fixed string "select_content", not one of the class
        // constants.
        MainApp.firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void log_Settings_Event(String item_id, String item_name) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        MainApp.firebaseAnalytics.logEvent(FIREBASE_SETTINGS_EVENT, bundle);
    }

    public void log_PremiumAccount_Event(String item_id, String item_name) {
        bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        MainApp.firebaseAnalytics.logEvent(FIREBASE_NO_ADS_PREMIUM_ACCOUNT, bundle);
    }

    public void log_Ads_Count_Event() {

        // When checkDay() is false, the daily count restarts at 1 and the total still rises by
        // one. This branch never checks milestones, so a total that lands on 10 here logs nothing.
        if (!Constant.checkDay()) {
            Constant.set_Ads_Daily_Counter(1);
            Constant.set_Ads_Counter(Constant.get_Ads_Counter() + 1);
        } else {
            // Example: daily counts 1 through 5 each pass and rise, reaching 6. After that, calls
            // add nothing until checkDay() is false again.
            if (Constant.get_Ads_Daily_Counter() <= 5) {
                Constant.set_Ads_Daily_Counter(Constant.get_Ads_Daily_Counter() + 1);
                Constant.set_Ads_Counter(Constant.get_Ads_Counter() + 1);

                // For firebase Counter event
                if (Constant.get_Ads_Counter() == 10 || Constant.get_Ads_Counter() == 20 || Constant.get_Ads_Counter() == 30 || Constant.get_Ads_Counter() == 50) {
                    String item_name = FIREBASE_ADS_COUNT + Constant.get_Ads_Counter();
                    bundle = new Bundle();
                    bundle.putString("item_id", item_name);
                    bundle.putString("item_name", item_name);
                    MainApp.firebaseAnalytics.logEvent(item_name, bundle);
                }
            }
        }
    }

    public void log_HiddenFiles_Count_Event() {
        // Unlike the ads and opened-files counters, this one has no daily cap and rises on every
        // call.
        Constant.set_HiddenFiles_Counter(Constant.get_HiddenFiles_Counter() + 1);

        // For firebase Counter event
        if (Constant.get_HiddenFiles_Counter() == 10 || Constant.get_HiddenFiles_Counter() == 20 || Constant.get_HiddenFiles_Counter() == 30 || Constant.get_HiddenFiles_Counter() == 50) {
            String item_name = FIREBASE_HIDDED_COUNT + Constant.get_HiddenFiles_Counter();
            bundle = new Bundle();
            bundle.putString("item_id", item_name);
            bundle.putString("item_name", item_name);
            MainApp.firebaseAnalytics.logEvent(item_name, bundle);
        }
    }

    public void log_OpenedFiles_Count_Event() {
        // Same daily-capped scheme as log_Ads_Count_Event, but it uses the opened-files daily and
        // total counters.
        if (!Constant.checkDay()) {
            Constant.set_OpenedFiles_Daily_Counter(1);
            Constant.set_OpenedFiles_Counter(Constant.get_OpenedFiles_Counter() + 1);
        } else {
            if (Constant.get_OpenedFiles_Daily_Counter() <= 5) {
                Constant.set_OpenedFiles_Daily_Counter(Constant.get_OpenedFiles_Daily_Counter() + 1);
                Constant.set_OpenedFiles_Counter(Constant.get_OpenedFiles_Counter() + 1);

                // For firebase Counter event
                if (Constant.get_OpenedFiles_Counter() == 10 || Constant.get_OpenedFiles_Counter() == 20 || Constant.get_OpenedFiles_Counter() == 30 || Constant.get_OpenedFiles_Counter() == 50) {
                    String item_name = FIREBASE_OPENED_FILES_COUNT + Constant.get_OpenedFiles_Counter();
                    bundle = new Bundle();
                    bundle.putString("item_id", item_name);
                    bundle.putString("item_name", item_name);
                    MainApp.firebaseAnalytics.logEvent(item_name, bundle);
                }
            }

        }
    }



    /**
     * Each name has a paired numeric-ID string, meant for item_name and item_id.
     */
    public static final String HOME = "home";
    public static final String HOME_ID = "1";

    public static final String ADD_CONTACT = "add_contact";
    public static final String ADD_CONTACT_ID = "2";

    public static final String ADD_NOTES = "add_notes";
    public static final String ADD_NOTES_ID = "3";


    public static final String ADD_BOOMARK = "add_bookmark";
    public static final String ADD_BOOMARK_ID = "4";

    public static final String BROWSER_ACT = "browser_act";
    public static final String BROWSER_ACT_ID = "5";

    public static final String UNHIDE_IMG = "unhide_images";
    public static final String UNHIDE_IMG_ID = "6";

    public static final String HIDE_IMG = "hide_images";
    public static final String HIDE_IMG_ID = "7";

    public static final String UNHIDE_VIDEO = "unhide_video";
    public static final String UNHIDE_VIDEO_ID = "8";

    public static final String HIDE_VIDEO = "hide_video";
    public static final String HIDE_VIDEO_ID = "9";

    public static final String UNHIDE_AUDIO = "unhide_audio";
    public static final String UNHIDE_AUDIO_ID = "10";

    public static final String HIDE_AUDIO = "hide_audio";
    public static final String HIDE_AUDIO_ID = "11";

    public static final String UNHIDE_FILE = "unhide_file";
    public static final String UNHIDE_FILE_ID = "12";

    public static final String HIDE_FILE = "hide_file";
    public static final String HIDE_FILE_ID = "13";

    public static final String HIDE_FROM_SHARE = "hide_from_share";
    public static final String HIDE_FROM_SHARE_ID = "14";

    public static final String SHOW_FULL_IMG = "show_full_img";
    public static final String SHOW_FULL_IMG_ID = "15";

    public static final String CALL_CONTACT = "call_contact";
    public static final String CALL_CONTACT_ID = "16";

    public static final String SMS_CONTACT = "sms_contact";
    public static final String SMS_CONTACT_ID = "17";

    public static final String CHANGE_PASSWORD = "change_password";
    public static final String CHANGE_PASSWORD_ID = "18";

    public static final String CHANGE_SEC_QUESTION = "change_sec_question";
    public static final String CHANGE_SEC_QUESTION_ID = "19";

    public static final String FORGOT_PASSOWRD = "forgot_password";
    public static final String FORGOT_PASSOWRD_ID = "20";

    public static final String OPEN_FILE = "open_file";
    public static final String OPEN_FILE_ID = "21";

    public static final String MOVED_FILES = "moved_files";
    public static final String MOVED_FILES_ID = "21";

    public static final String RESTORED_FILES = "restore_files";
    public static final String RESTORED_FILES_ID = "22";

    /**
     * LAST_VIDEO has no paired ID constant.
     */
    public static final String LAST_VIDEO = "last_video";
}
