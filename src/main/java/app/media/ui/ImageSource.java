/*
 * Shows the hidden image folders (type 1) from a sorted FolderDao cursor and drives them from the
 * menu and from EventBus. loadFolders builds a new adapter over a fresh cursor or shows the empty
 * state, and exitSelectionMode clears the stored selection flags and then reloads. The fragment
 * registers for events on start, on resume and when shown, and stopEvents unregisters it and its
 * adapter and clears the selection on pause or hide. Menu items, the empty state and dialogs are
 * held by the hosting activity, which every cast here takes to be a BaseActivity.
 */
package app.media.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.github.ybq.android.spinkit.SpinKitView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.folders2.HiddenFolderAdapter;
import events.CreatedFolderEvent;
import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;

/**
 * The albums tab of the images screen: the image folders (type 1), with the same menu, selection
 * and events as the other types' folder tabs.
 */
public class ImageSource extends BaseFragment {
    public RecyclerView recyclerView;
    public SpinKitView loader;
    public HiddenFolderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_hidden_folders, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        loader = view.findViewById(R.id.loader);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.image_menu, menu);
        BaseActivity activity = (BaseActivity) getActivity();
        // The menu items are stored on the activity, which shows and hides them. The first folder
        // load starts here, once the options menu exists, not in onCreateView.
        activity.menuItemSelect = menu.findItem(R.id.item_select);
        activity.menuItemSortBy = menu.findItem(R.id.item_edit);
        activity.menuItemAdd = menu.findItem(R.id.item_create_folder);
        activity.menuItemLayout = menu.findItem(R.id.item_grid);
        activity.menuItemDelete = menu.findItem(R.id.item_list);
        loadFolders();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseActivity activity = (BaseActivity) getActivity();
        switch (item.getItemId()) {
            case android.R.id.home:
                // Pressing Up while folders are being selected leaves selection mode instead of
                // leaving the screen.
                if (adapter != null && adapter.selectionMode) exitSelectionMode();
                else activity.goHome(activity);
                break;
            case R.id.item_create_folder:
                activity.showAddFolderDialog(1, null, false);
                break;
            case R.id.item_select:
                activity.updateSelectionForFragment(this, null);
                break;
            case R.id.item_edit:
                activity.updateForFragment(this);
                if (adapter != null) adapter.setSelectionMode(true);
                break;
            case R.id.item_grid:
            case R.id.item_list:
                // The grid item stores layout 1 and the list item stores layout 2, and loadFolders
                // then builds a new adapter with that layout.
                Constant.set_Folder_Layout(item.getItemId() == R.id.item_grid ? 1 : 2);
                loadFolders();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each register is guarded because onStart, onResume and setUserVisibleHint can all run
        // while the fragment is already registered, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopEvents();
    }

    /**
     * Only the visible tab takes events; a hidden one also drops its folder selection.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) stopEvents();
        else if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void stopEvents() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (adapter != null) adapter.unregisterEventBus();
        // Clears the selected flag of every type-1 folder in the database, so a selection made
        // here does not outlast a pause or a hide.
        FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 1, 0);
    }

    /**
     * Builds a new adapter over the sorted image folders, or shows the empty state.
     */
    public void loadFolders() {
        BaseActivity activity = (BaseActivity) getActivity();
        // A new cursor on each call; an empty one is closed here, and any other is handed to the
        // adapter below.
        Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 1);
        // The spinner hides whether or not any folders exist.
        loader.setVisibility(View.GONE);
        if (c == null || c.getCount() == 0) {
            if (c != null) c.close();
            activity.showErrorState(recyclerView, activity);
            return;
        }
        activity.setAddMenuVisible(true);
        // The stored layout choice, 1 or 2 as set from the menu, is applied before the adapter is
        // attached.
        setupLayout(Constant.get_Folder_Layout(), recyclerView);
        adapter = new HiddenFolderAdapter(activity, c, this, null, null, null);
        recyclerView.setAdapter(adapter);
        activity.hideErrorState(recyclerView);
    }

    /**
     * Leaves selection mode, clears the image folders' selection and reloads them.
     */
    public void exitSelectionMode() {
        ((BaseActivity) getActivity()).showLayoutAndRun(() -> {
            // The flags are cleared before reloading, so the new adapter starts with no folder
            // marked.
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 1, 0);
            loadFolders();
        }, true, 1);
    }

    /**
     * Creating a folder, deleting files and a reload request all end selection and reload the
     * folders in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createdFolderEvent(CreatedFolderEvent event) {
        exitSelectionMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        exitSelectionMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        exitSelectionMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        // Swaps a fresh cursor into the current adapter so changed rows show without building a
        // new adapter; with no adapter the event is ignored.
        if (adapter != null) adapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.updateForFragment(this);
        if (adapter != null) {
            // A long click turns on selection mode, and the menu is updated from the selected
            // folders and the full list before the adapter gets that list.
            adapter.setSelectionMode(true);
            Cursor all = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 1);
            activity.updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), all, true);
            adapter.swapCursor(all);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {
        // The back icon and the reload both wait for the callback that follows the interstitial
        // step.
        AdsManager.getInstance(getActivity()).showInterstitial(() -> {
            ((BaseActivity) getActivity()).setBackIcon(R.drawable.ic_back);
            loadFolders();
        }, "16", "unhide_images");
    }
}
