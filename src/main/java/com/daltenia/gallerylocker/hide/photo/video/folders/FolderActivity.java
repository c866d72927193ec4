/*
 * Lists device media folders of one kind, chosen by the "folders_type" intent extra: 1 for images,
 * 2 for videos and 3 for audio. A matching background loader reports back through onFoldersLoaded,
 * which fills the adapter or shows an error state. The adapter also gets the FolderModel passed in
 * as "folder_model". The activity also handles the result of the storage tree picker, keeping a
 * granted tree URI only when it is the root of a non-primary storage volume.
 */
package com.daltenia.gallerylocker.hide.photo.video.folders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;
import com.github.ybq.android.spinkit.SpinKitView;

import app.callbacks.FoldersCallback;
import launcher.ActivityLauncher;
import dialog.SdCardAccessDialog;
import app.folders2.FolderAdapter;
import org.greenrobot.eventbus.EventBus;
import app.media.AudioFolderLoader;
import app.media.ImageFolderLoader;
import app.media.VideoFolderLoader;

import java.util.ArrayList;

public class FolderActivity extends BaseActivity implements FoldersCallback {
    public RecyclerView recyclerView;
    public FolderAdapter folderAdapter;
    public String folderLogTag = FolderActivity.class.getCanonicalName();
    public int folderType;
    public ToolbarTitle toolbarTitle;
    public LinearLayout lrAds;
    public FolderModel folderModel;
    public SpinKitView loader;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition animation is applied after the activity has begun finishing.
        BaseUtils.getInstance().swipeFromTopBetweenActivities(this);
    }

    public final void initViews() {

        recyclerView = findViewById(R.id.recyclerview);
        toolbarTitle = findViewById(R.id.toolbar);
        lrAds = findViewById(R.id.lrAds);
        loader = findViewById(R.id.loader);
        if (ActivityLauncher.shouldShowAds(getApplicationContext())){
            ActivityLauncher.showAds(FolderActivity.this);
        }else
            lrAds.setVisibility(View.GONE);
    }

    /**
     * Runs from onStart, so each return to this screen creates a new adapter and reloads the list.
     * Any other folderType, including the default 0, sets no adapter and starts no loader.
     */
    public final void loadFolders() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (folderType == 1) {
            folderAdapter = new FolderAdapter(this, 1, folderModel);
            recyclerView.setAdapter(folderAdapter);
            ImageFolderLoader imageFolderLoader = new ImageFolderLoader();
            // The listener is set before execute so that the loader has a callback target when it
            // finishes.
            imageFolderLoader.listener = this;
            imageFolderLoader.execute(this);

        } else if (folderType == 2) {
            folderAdapter = new FolderAdapter(this, 2, folderModel);
            recyclerView.setAdapter(folderAdapter);
            VideoFolderLoader videoFolderLoader = new VideoFolderLoader();
            videoFolderLoader.listener = this;
            videoFolderLoader.execute(this);

        } else if (folderType == 3) {
            folderAdapter = new FolderAdapter(this, 3, folderModel);
            recyclerView.setAdapter(folderAdapter);
            AudioFolderLoader audioFolderLoader = new AudioFolderLoader();
            audioFolderLoader.listener = this;
            audioFolderLoader.execute(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_folders);
        folderType = getIntent().getIntExtra("folders_type", 0);
        // Null when the extra is missing; the value is passed to the adapter unchanged.
        folderModel = (FolderModel) getIntent().getSerializableExtra("folder_model");
        initViews();
        setupToolbar(toolbarTitle, null, getString(R.string.folders),false);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadFolders();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // The banner is destroyed on pause and added again in onResume.
        AdsManager.getInstance(this).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout,this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed so that the custom transition also plays for the
        // hardware key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onFoldersLoaded(ArrayList<FolderModel> folders) {
        // The spinner is hidden in both branches. A null or empty list shows the error state
        // instead of the list.
        if (folders != null && folders.size() > 0) {
            folderAdapter.setFolders(folders);
            loader.setVisibility(View.GONE);
            hideErrorState(recyclerView);
        } else {
            loader.setVisibility(View.GONE);
            showErrorState(recyclerView,FolderActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The call falls through to super after handling, so other handling of the home item
            // still runs.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the document tree picker used for SD card access
        if (requestCode == Constant.SDCARD_PERMISSION) {
            try {

                // If the picker returns no data, the exception is caught here and the "something
                // went wrong" toast is shown.
                Uri treeUri = data.getData();

                // Persist access permissions.
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);

                // Choosing a subfolder or the internal storage volume does not save the URI; the
                // SD card dialog is shown again instead.
                if (isSdCardRootUri(treeUri)) {
                    Constant.setSharedPreferenceUri(treeUri);
                    Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_SHORT).show();

                } else {
                    SdCardAccessDialog sdCardAccessDialog = SdCardAccessDialog.newInstance(R.layout.dialog_sdcard_permission
                            , 1, FolderActivity.this);
                    sdCardAccessDialog.show(getSupportFragmentManager(), "dialogWarning");
                }
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                Log.d(folderLogTag, e.toString());
            }

        }

    }

    // True for the root of a non-primary external storage volume
    public static boolean isSdCardRootUri(Uri treeUri) {
        // Worked example: a tree ID of "ABCD-1234:" ends with ":" and lacks "primary", so the
        // result is true. "primary:" gives false, and "ABCD-1234:DCIM" gives false because it is
        // not a root.
        return isExternalStorageUri(treeUri) && isTreeRootUri(treeUri)
                && !isPrimaryStorageUri(treeUri);
    }

    public static boolean isExternalStorageUri(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isPrimaryStorageUri(Uri uri) {
        // This is a substring test, so any tree ID that contains "primary" counts as primary
        // storage.
        return isExternalStorageUri(uri) && DocumentsContract.getTreeDocumentId(uri)
                .contains("primary");
    }

    public static boolean isTreeRootUri(Uri uri) {
        // A root tree ID ends right after the volume prefix and its colon, with no path after it.
        return DocumentsContract.getTreeDocumentId(uri).endsWith(":");
    }
}
