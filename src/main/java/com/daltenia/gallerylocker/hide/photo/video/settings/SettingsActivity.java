/*
 * Shows the settings screen: a vertical list built from resource arrays of titles, actions, icons
 * and types, plus dialogs for the lock type and for the camera permission. onCreate asks for the
 * camera permission when it is missing, loads the arrays and sets up ads and the back button.
 * onResume builds a new adapter and adds the banner, and onPause tears the ads down. The lock-type
 * dialog saves the chosen type through Constant and then rebuilds the list. Back from the key, the
 * toolbar home item or the back icon opens NewHomeActivity and finishes this screen.
 */
package com.daltenia.gallerylocker.hide.photo.video.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.ActivityLauncher;

import app.picker.SettingsAdapter;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

/**
 * The four arrays are read once in loadSettingsData and passed together to each new
 * SettingsAdapter.
 */
public class SettingsActivity extends BaseActivity {
    public String logTag = SettingsActivity.class.getCanonicalName();
    public RecyclerView settingsList;
    public Drawable[] icons;
    public String[] actions;
    public String[] titles;
    public int[] types;
    public LinearLayout adsContainer;
    public ImageView backButton;
    public SettingsAdapter settingsAdapter;

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * A static route to requestCameraPermission, used by the OK button of the permission dialog.
     */
    public static void requestCameraFromActivity(SettingsActivity activity) {
        activity.requestCameraPermission();
    }

    public final void loadSettingsData() {
        titles = getTitles();
        actions = getFlipActions();
        icons = loadIcons();
        types = getTypes();
        // settingsList is looked up only here, so setupSettingsList, which runs from onResume,
        // depends on onCreate having called this first.
        settingsList = findViewById(R.id.settings_recycler);
    }

    public final String[] getFlipActions() {
        return getResources().getStringArray(R.array.flip_actions);
    }

    public final Drawable[] loadIcons() {
        // Icons are read from a typed array. An entry with no resource id (0) leaves a null slot,
        // so each index still matches the same row in the other arrays.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.settngs_Icons);
        Drawable[] iconsArray = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            int resId = typedArray.getResourceId(i, 0);
            if (resId != 0) {
                iconsArray[i] = ContextCompat.getDrawable(this, resId);
            }
        }
        // recycle returns the TypedArray after all reads are done; it must not be used after this.
        typedArray.recycle();
        return iconsArray;
    }

    public final String[] getTitles() {
        return getResources().getStringArray(R.array.settings_Titles);
    }

    public final int[] getTypes() {
        return getResources().getIntArray(R.array.settings_Types);
    }

    public final void requestCameraPermission() {
        // This request code is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constant.REQUEST_CAMERA_PERMISSION);
    }

    public final void setupBackButton() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void setupSettingsList() {
        settingsList.setNestedScrollingEnabled(false);
        settingsList.setLayoutManager(new LinearLayoutManager(this));
        // This method runs on every resume and each time a lock type is saved. The count check
        // adds the divider only once, since more decorations would stack.
        if (settingsList.getItemDecorationCount() == 0) {
            settingsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        settingsAdapter = new SettingsAdapter(this, titles, icons, types,actions);
        settingsList.setAdapter(settingsAdapter);
    }

    public void showInfoDialog(TextView textView, String str) {
        // OK only dismisses the dialog; it changes no setting.
        AlertDialog.Builder title = new AlertDialog.Builder(this, R.style.AlertDialogStyle).setCustomTitle(textView).setMessage(str).setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        Dialog create = title.create();
        create.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Dimming behind the dialog is turned off, and its window is made transparent (color 0)
        // and then given the rounded white background.
        create.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        create.getWindow().setBackgroundDrawableResource(R.drawable.background_white_rounded);
        create.show();
    }

    public void showLockTypeDialog() {
        Log.e("unlockType", "showLockTypeDialog: ");
        // Starts from the current lock type, the item shown as checked.
        final int[] lockType= {Constant.get_Pin_Type()};
        TextView textView = new TextView(this);

        textView.setText(R.string.lock_type);
        textView.setPadding(20, 30, 20, 30);
        textView.setTextSize(20.0f);
        textView.setTextColor(Color.WHITE);

        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this)
                .setCustomTitle(textView)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // Fingerprint and type 1 each show an info dialog titled with the matching
                    // type_unlock entry. Every branch, these two included, saves the choice with
                    // set_Pin_Type.
                    if (lockType[0] == Constant.FINGER_UNLOCK) {
                        TextView fingerprintTitle = new TextView(SettingsActivity.this);
                        fingerprintTitle.setText(getResources().getStringArray(R.array.type_unlock)[lockType[0]]);
                        fingerprintTitle.setPadding(20, 30, 20, 30);
                        fingerprintTitle.setTextSize(20.0f);
                        fingerprintTitle.setTextColor(Color.WHITE);
                        showInfoDialog(fingerprintTitle, getString(R.string.fingerprint_lock_message));
                        Log.e("unlockType", "onClick: unlock type ========> "+lockType[0]);
                        Constant.set_Pin_Type(lockType[0]);
                    } else {
                        if (lockType[0] == 1) {
                            TextView timeLockTitle = new TextView(SettingsActivity.this);
                            timeLockTitle.setText(getResources().getStringArray(R.array.type_unlock)[lockType[0]]);
                            timeLockTitle.setPadding(20, 30, 20, 30);
                            timeLockTitle.setTextSize(20.0f);
                            timeLockTitle.setTextColor(Color.WHITE);
                            showInfoDialog(timeLockTitle, getString(R.string.time_lock_message));
                        }
                        Log.e("unlockType", "onClick: unlock typeeeeeee ==> "+lockType[0]);
                        Constant.set_Pin_Type(lockType[0]);
                    }
                    // The event name holds the chosen index; for example, choosing index 2 logs
                    // "lock_type_2". It is only logged once an adapter exists.
                    if (settingsAdapter != null) {
                        Log.e("unlockType", "onClick: unlock type ==> "+lockType[0]);
                        FirebaseConstants.getInstance().log_Settings_Event("lock_type_" + lockType[0], "lock_type_" + lockType[0]);
                    }
                    // The list is rebuilt after the type is saved, even when the choice did not
                    // change.
                    setupSettingsList();
                })
                .setNeutralButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setSingleChoiceItems(getResources().getStringArray(R.array.type_unlock), Constant.get_Pin_Type(), (dialog, which1) -> {
                    lockType[0] = which1;
                    Log.d(logTag, String.valueOf(which1));
                });
        builder.show();
    }

    public final void showMessageDialog(String str, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(SettingsActivity.this)
                .setMessage(str)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens NewHomeActivity, whatever screen came before, and finishes this one so
        // it leaves the back stack.
        startActivity(new Intent(this, NewHomeActivity.class));
        BaseUtils.getInstance().swipeBackBetweenActivities(this);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pad_numeric_color));
        setContentView(R.layout.activity_settings);
        // The camera permission is requested on every creation while it is not yet granted.
        if (!hasCameraPermission()) {
            requestCameraPermission();
        }
        loadSettingsData();
        adsContainer = findViewById(R.id.lrAds);
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())){
            adsContainer.setVisibility(View.GONE);
        }else {
            ActivityLauncher.showAds(this);
        }

        setupBackButton();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Keys other than back get the default handling. Back is consumed by returning true after
        // onBackPressed.
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are torn down on each pause. onResume adds the banner again.
        AdsManager.getInstance(this).onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == Constant.REQUEST_CAMERA_PERMISSION) {
            // An empty result array or a first result other than PERMISSION_GRANTED counts as
            // denied.
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                // While the permission is still missing, OK in the dialog asks again with code
                // REQUEST_CAMERA_PERMISSION, so a new denial lands here again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(SettingsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showMessageDialog("You need to allow access permissions", (dialogInterface, i2) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestCameraFromActivity(SettingsActivity.this);
                        }
                    });
                    return;
                }
                return;
            }
            // Only a granted first result reaches this toast.
            Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume. This relies on onCreate having filled the arrays
        // and settingsList through loadSettingsData.
        setupSettingsList();
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout,this);
    }
}
