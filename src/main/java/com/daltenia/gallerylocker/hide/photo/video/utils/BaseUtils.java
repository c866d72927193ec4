/*
 * Keeps one shared helper object for screen tasks: choosing which launcher entry the app shows,
 * caching a decoded icon bitmap, opening and closing the soft keyboard, showing and hiding an
 * error text, and applying slide animations between activities. The icon switch maps a position
 * from 0 to 11 onto twelve activity aliases. It enables the chosen alias through the package
 * manager, disables the other eleven, then reports the chosen name through FirebaseConstants.
 * Shared state is the static instance, the static cached bitmap and the error handler field, so
 * showTextError must run before hideTextError has anything to hide.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.daltenia.gallerylocker.hide.photo.video.R;

/**
 * Callers reach every method through getInstance(), so they all share the one error handler field.
 * The icon bitmap is static, so it would stay shared even across separate instances.
 */
public class BaseUtils {

    /**
     * Set on the first getInstance() call and never cleared in this class, so the same object
     * serves the whole process from then on.
     */
    private static BaseUtils instance;
    /**
     * Holds the handler made by the latest showTextError call and is null until that first call.
     * Because the field is public, other code can read or replace it directly, and that changes
     * which handler hideTextError acts on.
     */
    public TextViewErrorHandler textViewErrorHandler;
    /**
     * Decoded once and reused by every later getIcon192 call. A null value means either nothing
     * has been decoded yet or the last decode produced no bitmap.
     */
    private static Bitmap icon192;

    /**
     * Private, so no code outside this class can create a second instance; getInstance() is the
     * only way to get one.
     */
    private BaseUtils() {

    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call. State set through one caller, such as the error handler, is therefore visible to every
     * other caller.
     */
    public static BaseUtils getInstance() {
        // True only before the first call; after that the existing object is returned unchanged.
        if (instance == null) {
            instance = new BaseUtils();
        }
        return instance;
    }

    // Enables the launcher alias for the chosen icon and disables all the others
    public void changeAppIconDynamically(Context context, int pos) {
        // Fetched once through the application context and reused for all twelve state changes in
        // whichever branch runs.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();

        // Holds the bare alias name for the log call at the end. When pos is outside 0 to 11 no
        // branch matches, so the initial value is kept and no component state changes, but the log
        // call below still runs.
        String selectAlias = "";
        // Every branch follows one pattern: record the alias name, enable that alias first, then
        // disable the other eleven. Because the chosen alias is switched on by the first call of
        // the branch, at no step between calls are all twelve off at once. For example, pos 0
        // enables SplashActivityAliasDefault, then turns off FreeBlue, FreeOrange and the rest
        // through PremiumOld. Adding an alias means adding a disable call for it to every existing
        // branch, plus a new branch of its own.
        if (pos == 0) {
            // The name stored here is the short alias name, while the calls below use the full
            // class name. Keep the two in step when renaming, or the logged name will not match
            // the alias actually enabled.
            selectAlias = "SplashActivityAliasDefault";
            // The class name must be the full name under this package and match an alias declared
            // for the app; ComponentName pairs it with the package of the given context.
            // DONT_KILL_APP asks the system to keep the running process alive while the setting
            // changes, so the current screen keeps running after the icon switch.
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // Disabled explicitly even if it may already be off, because the method keeps no
            // record of which alias was active before. Setting all eleven others every time gives
            // the same end state whatever the previous choice was.
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            // Last of the eleven disable calls for position 0. After this line, Default is the
            // only alias this method has set to enabled.
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 1) {
            // Position 1 selects FreeBlue. The order of the eleven disable calls varies from
            // branch to branch, but the set is always every alias except the chosen one. Tracing
            // pos 1: FreeBlue is enabled first, then Default, FreeOrange, FreeYellow, FreeBigBlue
            // and the seven Premium aliases are disabled, twelve calls in all.
            selectAlias = "SplashActivityAliasFreeBlue";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 2) {
            // Position 2 selects FreeOrange. Default and FreeBlue, the aliases for positions 0 and
            // 1, are among those turned off here, so moving to this choice from either of them
            // leaves only FreeOrange enabled.
            selectAlias = "SplashActivityAliasFreeOrange";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 3) {
            // Position 3 selects FreeYellow. The name stored in selectAlias and the class name
            // enabled just below must refer to the same alias, because the log call reports only
            // the stored name.
            selectAlias = "SplashActivityAliasFreeYellow";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 4) {
            // Position 4 selects FreeBigBlue, the last of the positions whose alias names start
            // with Free. Positions 0 to 4 together cover Default and the four Free aliases.
            selectAlias = "SplashActivityAliasFreeBigBlue";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 5) {
            // Position 5 selects PremiumBlack, the first of the seven aliases whose names start
            // with Premium; these fill positions 5 to 11. Here the five aliases of positions 0 to
            // 4 are disabled before the remaining Premium ones.
            selectAlias = "SplashActivityAliasPremiumBlack";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);


        } else if (pos == 6) {
            // Position 6 selects PremiumBlackBlue. PremiumBlack, from position 5, is the first
            // alias disabled here, so switching between these two neighbours leaves only the new
            // one enabled.
            selectAlias = "SplashActivityAliasPremiumBlackBlue";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 7) {
            // Position 7 selects PremiumDarkBlueGrey. Position 8 uses PremiumDarkGreyBlue, a
            // different alias with the two colour words swapped, and every branch lists both of
            // them separately.
            selectAlias = "SplashActivityAliasPremiumDarkBlueGrey";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);


        } else if (pos == 8) {
            // Position 8 selects PremiumDarkGreyBlue. PremiumDarkBlueGrey, from position 7, is
            // switched off right after it, which keeps the two similarly named aliases from both
            // being enabled.
            selectAlias = "SplashActivityAliasPremiumDarkGreyBlue";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);


        } else if (pos == 9) {
            // Position 9 selects PremiumGreen. The branch still issues all twelve calls, even
            // though only the chosen alias and the one previously active actually change state.
            selectAlias = "SplashActivityAliasPremiumGreen";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);


        } else if (pos == 10) {
            // Position 10 selects PremiumGreyBlue. PremiumOld, the alias for position 11, is the
            // last one disabled in this branch.
            selectAlias = "SplashActivityAliasPremiumGreyBlue";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else if (pos == 11) {
            // Position 11 selects PremiumOld, the highest position handled. Any larger value, and
            // any negative one, matches no branch.
            selectAlias = "SplashActivityAliasPremiumOld";
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumOld"),
                    COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumGreen"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkGreyBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumDarkBlueGrey"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlackBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasPremiumBlack"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBigBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeYellow"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeOrange"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasFreeBlue"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName(context,
                            "com.daltenia.gallerylocker.hide.photo.video.SplashActivityAliasDefault"),
                    COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        }

        // Runs after whichever branch matched, and also when none did, passing the same alias name
        // as both arguments. For example, pos 9 logs PremiumGreen as both values in the one call.
        // All twelve component changes have already been requested by the time this runs.
        FirebaseConstants.getInstance().log_Settings_Event(selectAlias, selectAlias);

    }


    /**
     * Decodes the drawable icon192 using the resources of the first context passed in, then
     * returns that same bitmap on later calls without using the new context. If decoding returns
     * null, the field stays null and the next call tries again. Every caller gets the one shared
     * Bitmap object, so recycling or changing it in one place affects every other caller.
     */
    public Bitmap getIcon192(Context context) {
        if (icon192 == null) {
            icon192 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon192);
        }
        // The same object is returned on every call, not a copy.
        return (icon192);
    }


    /**
     * Closes the soft keyboard for the window that holds the given field, using the field's window
     * token. The field must be attached to a window for that token to be set.
     */
    public void hideKeyboard(Context context, EditText edittext) {
        // hide soft keyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flag value of 0 asks for the keyboard to be hidden with no extra conditions, unlike
        // HIDE_IMPLICIT_ONLY, which would hide it only if it had been opened implicitly.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    /**
     * Opens the soft keyboard for the given view, after first making sure the view can hold focus.
     */
    public void showKeyboard(View view, Context context) {
        // Both focus flags are set because requestFocus does not move focus to a view that cannot
        // take it. Being focusable in touch mode lets the view keep focus while the device is
        // being used by touch.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Unlike hideKeyboard, this path needs no window token, only the system input service.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches visibility rather than only showing the keyboard. SHOW_FORCED
        // applies when the keyboard is hidden, and HIDE_IMPLICIT_ONLY applies when it is showing,
        // so an open keyboard is closed only if it had been opened implicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * Builds a new handler for the given activity on every call and stores it in the shared field
     * before showing it. Any earlier handler is no longer held here, so a later hideTextError
     * reaches only the newest one.
     */
    public void showTextError(Activity activity) {
        textViewErrorHandler = new TextViewErrorHandler(activity);
        textViewErrorHandler.show();
    }

    /**
     * Hides the error shown by the latest showTextError call. Before any such call the field is
     * null and this does nothing. The field is not cleared afterwards, so a second call invokes
     * hide on the same handler again.
     */
    public void hideTextError() {
        if (textViewErrorHandler != null) {
            textViewErrorHandler.hide();
        }
    }


    /**
     * Applies the top slide animations only when the setting reads 1; any other value leaves the
     * system's default transition. overridePendingTransition takes effect only when called right
     * after startActivity or finish, so call this immediately after one of those.
     */
    public void swipeFromTopBetweenActivities(Activity activity) {
        // The setting is read on every call rather than cached here, so a change to it applies
        // from the very next transition.
        if (Constant.get_Animation_Between_Screens() == 1) {
            activity.overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_top);
        }
    }

    /**
     * Same rule as the top slide, using the bottom slide-in and slide-out animations, and with the
     * same timing requirement around startActivity or finish.
     */
    public void swipeFromBottomBetweenActivities(Activity activity) {
        if (Constant.get_Animation_Between_Screens() == 1) {
            activity.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom);
        }
    }

    /**
     * Uses the left slide pair under the same rule. It is the counterpart of the right pair used
     * by swipeBackBetweenActivities, so calling one helper on the way in and the other on the way
     * back gives matching animations.
     */
    public void swipeBetweenActivities(Activity activity) {
        if (Constant.get_Animation_Between_Screens() == 1) {
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }

    /**
     * Uses the right slide pair under the same rule. Like the other three helpers, it does nothing
     * unless the setting returns exactly 1.
     */
    public void swipeBackBetweenActivities(Activity activity) {
        if (Constant.get_Animation_Between_Screens() == 1) {
            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
    }


}  // end class
