/*
 * Lists the intruder images in a RecyclerView and handles select mode, layout, sort order and
 * deletion over them. loadFiles builds a new UnauthorisedImagesAdapter and starts a VaultListTask,
 * whose result comes back through onAllFilesLoaded. The first load starts from
 * onCreateOptionsMenu, and a layout change, a sort change, leaving select mode or a
 * SetupAdapterEvent repeats it. Select mode starts from a long-click event or the edit item, and
 * ends from the home button or after a delete event. EventBus delivers these events only between
 * onStart and onStop.
 */
package com.daltenia.gallerylocker.hide.photo.video.intruder;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import launcher.ActivityLauncher;
import app.callbacks.AllFilesCallback;
import app.gallery.UnauthorisedImagesAdapter;
import app.media.VaultListTask;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;

import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.SetupAdapterEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnauthorisedActivity extends BaseActivity implements AllFilesCallback {
    public RecyclerView recyclerView;
    public UnauthorisedImagesAdapter fileAdapter;
    public ToolbarTitle titleToolbar;
    public LinearLayout adsLayout;
    /**
     * Passed to VaultListTask on each load; the sort menu item flips it.
     */
    public boolean sortByDate = false;
    public String activityName = UnauthorisedActivity.class.getCanonicalName();

    /**
     * Hides each menu item except select-all and shows the intruder sheet; the adapter becomes
     * editable only if it already exists.
     */
    public void enterSelectMode() {
        setSelectMenuVisible(true);
        setAddMenuVisible(false);
        setSortMenuVisible(false);
        setLayoutMenuVisible(false);
        setDeleteMenuVisible(false);
        setRenameMenuVisible(false);
        toggleIntruderSheet(true);
        setBackIcon(R.drawable.ic_delete_search);

        if (fileAdapter == null) {
            return;
        }
        fileAdapter.setEditable(true);
    }

    public final void initViews() {

        titleToolbar = findViewById(R.id.toolbar);

        recyclerView = findViewById(R.id.recyclerview);

        findIntruderFilesViews(getWindow().getDecorView().findViewById(android.R.id.content));

        adsLayout = findViewById(R.id.lrAds);

        if (ActivityLauncher.shouldShowAds(this)) {
            ActivityLauncher.showAds(this);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes enterSelectMode, clears every selection in the given list and then reloads, so the
     * adapter is rebuilt.
     */
    public void exitSelectMode(ArrayList<AllFileModel> arrayList) {
        toggleIntruderSheet(false);
        setSortMenuVisible(true);
        setSelectMenuVisible(false);

        setSelectAllIcon(false);
        // Show Rename Menu item
        setRenameMenuVisible(true);
        MoveFiles.getInstance().unSelectAllItem(arrayList);

        setBackIcon(R.drawable.ic_back);

        if (fileAdapter != null)
            fileAdapter.setEditable(false);

        loadFiles();
    }

    /**
     * Each call replaces the adapter, so items, selection and editable state last only until the
     * next load.
     */
    public void loadFiles() {
        this.updateGridManager(Constant.get_Image_Layout(), new Runnable() {
            @Override
            public void run() {
                fileAdapter = new UnauthorisedImagesAdapter(UnauthorisedActivity.this, Constant.get_Image_Layout());
                // Removals skip animation: dispatchRemoveFinished reports the holder done at once,
                // and returning false says nothing is left pending.
                recyclerView.setItemAnimator(new DefaultItemAnimator() {
                    @Override
                    public boolean animateRemove(RecyclerView.ViewHolder holder) {
                        dispatchRemoveFinished(holder);
                        return false;
                    }
                });
                recyclerView.setLayoutManager(gridManager);
                recyclerView.setAdapter(fileAdapter);
                VaultListTask listTask = new VaultListTask();
                // The listener must be set before execute, or the loaded files have nowhere to go.
                listTask.listener = UnauthorisedActivity.this;
                // The Boolean chooses the sort; the result arrives in onAllFilesLoaded.
                listTask.execute(new Boolean[]{sortByDate});
            }
        }, this);

    }

    /**
     * The "object" and "position" keys are the ones IntruderImageActivity reads; the list travels
     * as a Serializable extra, so its elements must be Serializable too.
     */
    public void openImageViewer(ArrayList<AllFileModel> arrayList, int position) {
        FirebaseConstants.getInstance().log_OpenedFiles_Count_Event();
        Intent intent = new Intent(this, IntruderImageActivity.class);
        intent.putExtra("object", arrayList);
        intent.putExtra("position", position);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent filesEvent) {
        // Deletes only the selected items of the current adapter, then leaves select mode, which
        // also reloads the list.
        MoveFiles.getInstance().deleteSelectedFiles(MoveFiles.getInstance().getSelectedFilesToHide(fileAdapter.items));
        exitSelectMode(fileAdapter.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent clickEvent) {
        enterSelectMode();
    }

    @Override
    public void onAllFilesLoaded(final ArrayList<AllFileModel> files) {

        // The task may report from a background thread, so the adapter and views are touched only
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A null or empty result shows the error state in place of the list.
                if (files != null && files.size() > 0) {
                    setLayoutMode(Constant.get_Image_Layout(), null, 1);
                    fileAdapter.setItems(files);
                    hideErrorState(recyclerView);
                } else {
                    showErrorState(recyclerView, UnauthorisedActivity.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = getWindow();

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        setContentView(R.layout.activity_un_authorised);

        initViews();

        setupToolbar(titleToolbar, null, getString(R.string.intruder_access), false);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_menu, menu);
        // The fields hold the items assigned here whatever their names say: for example,
        // menuItemDelete holds item_list and menuItemRename holds item_sort_by_date.
        menuItemSelect = menu.findItem(R.id.item_select);
        menuItemSortBy = menu.findItem(R.id.item_edit);
        menuItemLayout = menu.findItem(R.id.item_grid);
        menuItemDelete = menu.findItem(R.id.item_list);
        menuItemRename = menu.findItem(R.id.item_sort_by_date);
        // The first file load starts here, once the menu fields are set.
        loadFiles();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home leaves the screen normally, but in select mode it only ends select mode.
                if (!fileAdapter.editable)
                    goHome(this);
                    // Go UP
                else
                    exitSelectMode(fileAdapter.items);
                break;
            case R.id.item_list:
                // item_list selects layout 2 and item_grid selects layout 1; each reload rebuilds
                // the adapter for the new layout.
                Constant.set_Image_Layout(2);
                loadFiles();
                break;
            case R.id.item_grid:
                Constant.set_Image_Layout(1);
                loadFiles();
                break;
            case R.id.item_edit:
                enterSelectMode();
                break;
            case R.id.item_select:
                toggleSelectAll(fileAdapter.items);
                break;
            case R.id.item_sort_by_date:
                sortByDate = !sortByDate;
                loadFiles();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Guarded because EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        setupToolbar(titleToolbar, null, getString(R.string.intruder_access), false);

        mainLayout = findViewById(R.id.banner_container);

        AdsManager.getInstance(this).addBaner(mainLayout, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, events posted while the screen is stopped do not reach it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent mainEvent) {
        loadFiles();
    }

}
