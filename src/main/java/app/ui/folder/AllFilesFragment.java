/*
 * Shows the vault files stored under folder 4 in a RecyclerView and keeps that list in step with
 * database changes. Loading starts from loadFiles, which ensures the folder exists and runs a
 * DocumentScanTask whose callback, onAllFilesLoaded, re-queries the sorted files. showCursor then
 * builds a new FileSectionAdapter over the cursor, or shows the error state when the cursor is
 * empty. EventBus events for deletes, moves and reloads all lead to reloadFiles, and a long click
 * puts the adapter into selection mode. The selected flags in the database are shared state, and
 * they are reset to 0 when the fragment stops or is hidden.
 */
package app.ui.folder;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil;
import com.github.ybq.android.spinkit.SpinKitView;

import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.media.DocumentScanTask;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;
import gallery.files.FileSectionAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AllFilesCallback so that the DocumentScanTask started in loadFiles can report back
 * through onAllFilesLoaded.
 */
public class AllFilesFragment extends BaseFragment implements AllFilesCallback {
    public static final String TAG = AllFilesFragment.class.getName();
    /**
     * Null until showCursor first gets a non-empty cursor, and replaced by a new instance on each
     * later load, so every use checks for null.
     */
    public FileSectionAdapter adapter;
    public View rootView;
    public SpinKitView loader;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The found menu items are stored on the activity so it can change them later, and
        // updateGridManager is handed loadFiles as its callback.
        menuInflater.inflate(R.menu.image_menu, menu);
        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity) getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity) getActivity()).menuItemDelete = menu.findItem(R.id.item_list);
        ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), () -> loadFiles(), getActivity());
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.d(TAG, "ConversationListFragment.onCreateView");

        rootView = layoutInflater.inflate(R.layout.fragment_all_audios_videos_file, viewGroup, false);
        bindViews(rootView);
        setHasOptionsMenu(true);
        // The fragment instance is retained across configuration changes, but the view is inflated
        // again each time, so bindViews must refresh loader and recyclerView.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The adapter is unregistered before its view is destroyed; it may still be null if no
        // data ever loaded.
        if (adapter != null) adapter.unregister();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Edit turns on selection mode in the current adapter after the activity updates its
            // state for this fragment.
            case R.id.item_edit:
                ((BaseActivity) getActivity()).updateForFragment(this);
                if (adapter != null) {
                    adapter.setSelectionMode(true);
                }
                break;

            case R.id.item_grid:
                // Grid and list store layout 1 or 2 through Constant, then reapply the layout with
                // loadFiles as the callback.
                Constant.set_File_Layout(1);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), () -> loadFiles(), getActivity());
                break;

            case R.id.item_list:
                Constant.set_File_Layout(2);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), () -> loadFiles(), getActivity());
                break;

            case android.R.id.home:
                // In selection mode, home leaves selection through reloadFiles instead of
                // navigating away.
                if (adapter != null && adapter.inSelectionMode) {
                    reloadFiles();
                } else
                    ((BaseActivity) getActivity()).goHome(getActivity());
                break;

            case R.id.item_select:
                ((BaseActivity) getActivity()).updateSelectionForFragment(this, null);
                break;
        }

        // Always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    // Listens for events only while visible; when hidden, also clears the file selection.
    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Becoming visible only registers for events, and both paths return so none of the hide
        // cleanup below runs; a failed register is logged, not rethrown.
        if (z) {
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                return;
            } catch (Exception e) {
                Log.d(TAG, e.toString());
                return;
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adapter != null) {
            adapter.unregister();
        }

        // On hide, the selected flag is set to 0 for all files, not just those in folder 4.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because setUserVisibleHint may already have registered, and EventBus throws when
        // a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            // Stopping clears every file's selected flag, and any database error is logged so the
            // stop still completes.
            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public final void bindViews(View view) {
        loader = view.findViewById(R.id.loader);
        recyclerView = view.findViewById(R.id.recyclerview);
    }

    /**
     * The folder is created before scanning; any exception, for example when the fragment has no
     * activity, is logged and the load is skipped.
     */
    public void loadFiles() {
        try {
            ((BaseActivity) getActivity()).createFolder("Default files", 4);
            DocumentScanTask documentScanTask = new DocumentScanTask();
            // Setting the listener before execute makes sure the scan result reaches
            // onAllFilesLoaded.
            documentScanTask.listener = this;
            documentScanTask.execute();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    public void reloadFiles() {
        // Order matters: leave selection mode, clear the selected flags for folder 4, then
        // re-query, so the new adapter shows no checked items.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                }
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0, null);
                showCursor(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 4));
            }
        };
        ((BaseActivity) getActivity()).showLayoutAndRun(runnable, false, 4);
    }

    public void showCursor(Cursor cursor) {
        try {
            // An empty cursor is closed here because no adapter will take it; the old adapter, if
            // any, stays in the field.
            if (cursor.getCount() == 0) {
                cursor.close();
                loader.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
                return;
            }
            // Calling dispatchAddFinished and returning false ends each add at once, so new rows
            // appear with no add animation.
            recyclerView.setItemAnimator(new DefaultItemAnimator() {
                @Override
                public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                    dispatchAddFinished(viewHolder);
                    return false;
                }
            });

            // The layout is set up for the stored layout value before the activity's gridManager
            // is attached.
            setupLayout(Constant.get_File_Layout(), null);
            recyclerView.setLayoutManager(((BaseActivity) getActivity()).gridManager);
            // This animator replaces the one set just above.
            recyclerView.setItemAnimator(new DefaultItemAnimator() {
                @Override
                public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                    dispatchAddFinished(viewHolder);
                    return false;
                }
            });
            // Saves the row count under "totalfile"; a cursor of 12 rows stores 12.
            SharedPrefsUtil.save(getActivity(), "totalfile", cursor.getCount());
            // The cursor is handed to the adapter and is not closed here.
            adapter = new FileSectionAdapter(getActivity(), Constant.get_File_Layout(), cursor, null);
            recyclerView.setAdapter(adapter);
            loader.setVisibility(View.GONE);
            ((BaseActivity) getActivity()).hideErrorState(recyclerView);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent deleteFilesEvent) {
        // A delete is handled by a full reload, which also leaves selection mode.
        reloadFiles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent longClickEvent) {
        ((BaseActivity) getActivity()).updateForFragment(this);
        if (adapter != null) {
            Cursor selectedFilesByType = VaultFileDao.getInstance().
                    getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 4);
            Cursor sortedFiles = VaultFileDao.getInstance().
                    getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 4);
            ((BaseActivity) getActivity()).updateMenuForCursors(selectedFilesByType, sortedFiles, false);
            adapter.setSelectionMode(true);
        }
    }

    @Override
    public void onAllFilesLoaded(ArrayList<AllFileModel> allFileModels) {
        // The passed list is not used; the view is rebuilt from the database, by reloadFiles and
        // once more by the next line.
        reloadFiles();
        showCursor(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent movedFilesEvent) {
        // Moves are handled in the same way as deletes.
        reloadFiles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent reloadAdapterEvent) {
        // An explicit reload request takes the same path.
        reloadFiles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent setupAdapterEvent) {
        // The interstitial is shown with an empty callback, so the steps below run straight away
        // without waiting for it.
        AdsManager.getInstance(getActivity()).showInterstitial(() -> {

        }, "12", "unhide_file");

        ((BaseActivity) getActivity()).setBackIcon(R.drawable.ic_back);
        ((BaseActivity) getActivity()).resetSelectionMode();
        ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), () -> loadFiles(), getActivity());
    }
}
