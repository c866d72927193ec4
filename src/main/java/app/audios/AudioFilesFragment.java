/*
 * Lists hidden audio files (type 3) in a FolderFilesAdapter and drives the host BaseActivity's
 * menu for selection, editing and grid or list layout. When the menu is created or the layout
 * changes, loadAudios is handed to updateGridManager as its callback. loadAudios ensures a default
 * audio folder exists and runs an AudioScanTask, whose completion calls reloadAudios. reloadAudios
 * clears the audio selection and shows the sorted cursor through showFiles. Delete, move and
 * reload events also call reloadAudios, and LongClickEvent switches the adapter into selection
 * mode. The fragment listens on the bus only while started and visible, and stopping events also
 * clears every file's selected flag.
 */
package app.audios;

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
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.github.ybq.android.spinkit.SpinKitView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import adapters.FolderFilesAdapter;
import app.base.BaseFragment;
import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.media.AudioScanTask;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;

/**
 * The files tab of the audio screen: every hidden audio file (type 3), like the video and
 * document lists.
 */
public class AudioFilesFragment extends BaseFragment implements AllFilesCallback {
    public RecyclerView recyclerView;
    public SpinKitView loader;
    public FolderFilesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_audios_videos_file, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        loader = view.findViewById(R.id.loader);
        // Without this call onCreateOptionsMenu would not run, and the host would never receive
        // this fragment's menu items.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.image_menu, menu);
        BaseActivity activity = (BaseActivity) getActivity();
        // The host keeps these items so it can update them as the selection changes; they are
        // replaced each time the menu is recreated.
        activity.menuItemSelect = menu.findItem(R.id.item_select);
        activity.menuItemSortBy = menu.findItem(R.id.item_edit);
        activity.menuItemLayout = menu.findItem(R.id.item_grid);
        activity.menuItemDelete = menu.findItem(R.id.item_list);
        // Passes loadAudios as the callback, so building the menu is what starts the first load.
        activity.updateGridManager(Constant.get_Audio_Layout(), this::loadAudios, activity);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseActivity activity = (BaseActivity) getActivity();
        switch (item.getItemId()) {
            case android.R.id.home:
                // In selection mode the home arrow leaves selection by reloading, which clears the
                // flags, instead of leaving the screen.
                if (adapter != null && adapter.selectionMode) reloadAudios();
                else activity.goHome(activity);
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
                // Layout code 1 is grid and 2 is list; the code is saved before updateGridManager
                // rebuilds the view with it.
                Constant.set_Audio_Layout(item.getItemId() == R.id.item_grid ? 1 : 2);
                activity.updateGridManager(Constant.get_Audio_Layout(), this::loadAudios, activity);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids EventBus's error on a second register, because
        // setUserVisibleHint may already have registered this fragment.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopEvents();
    }

    @Override
    public void onDestroyView() {
        // The adapter is unregistered from the bus before its views go away.
        if (adapter != null) adapter.release();
        super.onDestroyView();
    }

    /**
     * Only the visible tab takes events; a hidden one also drops the file selection.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) stopEvents();
        else if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void stopEvents() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Sets the selected flag to 0 on all vault files through setAllFilesSelected, so a hidden
        // or stopped tab leaves no selection behind.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
    }

    /**
     * Makes sure the default folder exists, then moves new files into the vault.
     */
    public void loadAudios() {
        ((BaseActivity) getActivity()).createFolder("Default audios", 3);
        AudioScanTask task = new AudioScanTask();
        // The fragment becomes the listener, so onAllFilesLoaded runs when the scan ends.
        task.listener = this;
        task.execute();
    }

    @Override
    public void onAllFilesLoaded(ArrayList<AllFileModel> files) {
        // The scanned list itself is ignored, and the files are read back from the database
        // instead.
        reloadAudios();
    }

    /**
     * Leaves selection mode, clears the audio selection and shows the files again.
     */
    public void reloadAudios() {
        ((BaseActivity) getActivity()).showLayoutAndRun(() -> {
            // The type 3 selection flags are cleared before the query, so the new adapter starts
            // with nothing selected.
            VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0, null);
            showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 3));
        }, false, 3);
    }

    public void showFiles(Cursor cursor) {
        BaseActivity activity = (BaseActivity) getActivity();
        // The old adapter is released before it is replaced, so it stops receiving events.
        if (adapter != null) adapter.release();
        loader.setVisibility(View.GONE);
        // For a null or empty cursor, the cursor is closed if present and the empty state is shown
        // instead of an adapter.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            activity.showErrorState(recyclerView, activity);
            return;
        }
        // With a null view only the host's menu items follow the layout; the layout manager is
        // attached on the next line.
        setupLayout(Constant.get_Audio_Layout(), null);
        recyclerView.setLayoutManager(activity.gridManager);
        // The adapter keeps this cursor for its menu updates, and its item rows come from
        // per-section queries.
        adapter = new FolderFilesAdapter(activity, Constant.get_Audio_Layout(), cursor, null);
        recyclerView.setAdapter(adapter);
        activity.hideErrorState(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        reloadAudios();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        reloadAudios();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        reloadAudios();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.updateForFragment(this);
        if (adapter != null) {
            // The menu is refreshed from the current selected-audio query and the full sorted list
            // before check boxes are shown.
            activity.updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 3), VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 3), false);
            adapter.setSelectionMode(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {
        // reloadAudios is passed as the callback to showInterstitial, so the reload happens
        // through AdsManager after the interstitial.
        AdsManager.getInstance(getActivity()).showInterstitial(this::reloadAudios, "10", "unhide_audio");
    }
}
