/*
 * Sets up app-wide services once per process and tracks whether the app is in the foreground.
 * onCreate stores the singleton, starts the ads and analytics SDKs, and registers one
 * lifecycle.LifecycleCallbacks object, built with this instance, for both activity and component
 * callbacks. The AppStateListener methods update the static isInBackground flag. A return to the
 * foreground can restart the app at StartActivity in a cleared task. Static fields such as
 * context, preferences and the string lists are shared by the whole process.
 */
package com.daltenia.gallerylocker.hide.photo.video.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.example.newapp.lock.demo.lock.AppLockerApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import lifecycle.AppStateListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.multidex.MultiDex;

public class MainApp extends AppLockerApplication implements AppStateListener {
    public static MainApp instance;
    public static SharedPreferences preferences;
    public String tag = MainApp.class.getCanonicalName();

    public static Context context;
    public static boolean isInBackground = false;
    public static List<String> pathsList = new ArrayList<>();
    public static List<String> namesList = new ArrayList<>();
    public static List<String> selectedList = new ArrayList<>();
    public static List<String> hiddenList = new ArrayList<>();


    public static synchronized MainApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onAppForegrounded(Activity activity) {
        isInBackground = false;
        try {
            Log.e("Reverify", "onAppForegrounded: " + Constant.get_ReVerify());
            if (Constant.get_ReVerify() == 1) {
                Intent intent = new Intent(this.getContext(), StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.d(tag, e.toString());
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install runs right after super, so classes in secondary dex files can load
        // before onCreate or anything else touches them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onAppBackgrounded() {

        isInBackground = true;
    }

    public void changeBackground(View view, boolean isText) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof ShapeDrawable) {
            Log.e("color", "changeBackground: " + Constant.get_Theme_Color());

        } else if (drawable instanceof GradientDrawable) {
            if (isText) {
                Log.e("color", "changeBackground1: " + Constant.get_Theme_Color());
                if (view instanceof Button) {
                    Log.e("color", "changeBackground2: " + Constant.get_Theme_Color());
                } else if (view instanceof TextView) {
                    Log.e("color", "changeBackground3: " + Constant.get_Theme_Color());
                }
            } else {
                Log.e("color", "changeBackground4: " + Constant.get_Theme_Color());
            }


        } else if (drawable instanceof ColorDrawable) {
            Log.e("color", "changeBackground5: " + Constant.get_Theme_Color());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDKs start, so getInstance and getAppContext return this application
        // to everything initialized after it.
        instance = this;
        MobileAds.initialize(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Installs a VM policy built with no detections, replacing whatever policy was active for
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        registerCallbacks(new lifecycle.LifecycleCallbacks(this));
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
    }

    public Context getContext() {
        return context;
    }

    public synchronized String formatSize(long size) {
        // Each unit divides the previous one by 1024, and the largest unit strictly above 1 is
        // used, with two decimals. For example, 1536 gives kb 1.5 and "1.50 KB". Exactly 1024
        // gives kb 1.0, fails the check and yields "1024.00 Bytes". Zero and negative sizes fall
        // through to the bytes branch.
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;

        // Create instance of DecimalFormat
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formattedSize;
        // Check if size is greater than 1 TB
        if (tb > 1) {
            formattedSize = decimalFormat.format(tb).concat(" TB");
        }
        // Check if size is greater than 1 GB
        else if (gb > 1) {
            formattedSize = decimalFormat.format(gb).concat(" GB");
        }
        // Check if size is greater than 1 MB
        else if (mb > 1) {
            formattedSize = decimalFormat.format(mb).concat(" MB");
        }
        // Check if size is greater than 1 KB
        else if (kb > 1) {
            formattedSize = decimalFormat.format(kb).concat(" KB");
        } else {
            formattedSize = decimalFormat.format(size).concat(" Bytes");
        }

        // Return formatted size
        return formattedSize;
    }

    public void setContext(Context context) {
        // Only the first non-null context is kept; later calls are ignored, so getContext keeps
        // returning the context that was set first.
        if (MainApp.context == null) {
            MainApp.context = context;
        }
    }

    public final void registerCallbacks(lifecycle.LifecycleCallbacks c) {

        // The same object receives activity lifecycle events and component callbacks such as
        // configuration and low-memory changes.
        registerActivityLifecycleCallbacks(c);
        registerComponentCallbacks(c);
    }
}
