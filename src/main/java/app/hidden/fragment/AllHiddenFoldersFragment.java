/*
 * Shows the folders of type 3 in a RecyclerView, backed by a sorted cursor from FolderDao inside a
 * HiddenFolderAdapter, while the host BaseActivity owns the menu items, error state and selection
 * UI. The fragment listens on the default EventBus while shown, and it rebuilds the adapter or
 * swaps in a new cursor when folders are created, deleted, long-clicked or changed. Selection is
 * stored in the database, so the paths that leave selection mode or refresh after a change first
 * set the selected flag of all type-3 folders to 0. The list is first filled from
 * onCreateOptionsMenu, so nothing appears until the menu is built.
 */
package app.hidden.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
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

import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.folders2.HiddenFolderAdapter;
import app.base.BaseFragment;
import events.CreatedFolderEvent;
import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;

import org.greenrobot.eventbus.ThreadMode;

public class AllHiddenFoldersFragment extends BaseFragment {
    /**
     * Log tag for the exceptions this class catches and only logs.
     */
    public String tag = AllHiddenFoldersFragment.class.getCanonicalName();
    public RecyclerView recyclerView;
    public SpinKitView loader;

    /**
     * Stays null until loadAdapter finds at least one folder, which is why every handler checks it
     * before use.
     */
    public HiddenFolderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_hidden_folders, container, false);
        findViews(view);
        // Turning on the options menu is what leads to onCreateOptionsMenu, and that call first
        // loads the list.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops event handling for both the adapter and this fragment. It also
        // clears every type-3 folder's selected flag, so coming back starts outside selection
        // mode.
        if (adapter != null)
            adapter.unregisterEventBus();

        try {
            // A failing database write here is only logged, and the EventBus unregister below
            // still runs.
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0);
        } catch (Exception e) {
            Log.d(tag, e.toString());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean menuVisible) {
        super.setUserVisibleHint(menuVisible);
        // Registration follows page visibility. The guard is needed because onStart or onResume
        // may already have registered, and EventBus rejects a second registration of the same
        // subscriber.
        if (menuVisible) {
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                Log.d(tag, e.toString());
            }
        } else {
            // Becoming hidden does the same clean-up as onPause: no events, adapter unhooked, and
            // the selected flags reset to 0.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (adapter != null)
                adapter.unregisterEventBus();
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The found items are stored on the activity so it can show or hide them later, outside
        // this fragment.
        inflater.inflate(R.menu.image_menu, menu);
        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity) getActivity()).menuItemAdd = menu.findItem(R.id.item_create_folder);
        ((BaseActivity) getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity) getActivity()).menuItemDelete = menu.findItem(R.id.item_list);
        // Each time the menu is created, the adapter is rebuilt from a new cursor.
        loadAdapter();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_select: {
                ((BaseActivity) getActivity()).updateSelectionForFragment(this, null);
                break;
            }
            case R.id.item_edit: {
                ((BaseActivity) getActivity()).updateForFragment(this);
                if (adapter != null) {
                    adapter.setSelectionMode(true);
                }

                break;
            }
            case android.R.id.home: {
                // Home first leaves selection mode if it is on. Only a press with selection off
                // goes home.
                if (adapter != null && adapter.selectionMode) {
                    resetSelection();
                } else {
                    ((BaseActivity) getActivity()).goHome(getActivity());
                }
                break;
            }
            case R.id.item_create_folder: {
                ((BaseActivity) getActivity()).showAddFolderDialog(3, null, false);
                break;
            }
            case R.id.item_grid: {
                // Layout 1 is chosen from the grid item and 2 from the list item. The adapter is
                // rebuilt so setupLayout picks up the new value.
                Constant.set_Folder_Layout(1);
                loadAdapter();
                break;
            }
            case R.id.item_list: {
                Constant.set_Folder_Layout(2);
                loadAdapter();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void findViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerview);
        loader = v.findViewById(R.id.loader);
    }

    /**
     * Does nothing inside the runnable if no adapter exists yet. Otherwise it turns off selection,
     * clears the flags in the database, then rebuilds the list so the new cursor matches.
     */
    public void resetSelection() {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                    FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0);
                    loadAdapter();
                }
            }
        }, true, 3);
    }

    /**
     * With a cursor of 5 rows, the layout is set from the stored folder layout, and a new adapter
     * takes ownership of that cursor, so it is not closed here. With 0 rows, the cursor is closed
     * and the error state is shown instead. Any exception, including a failed activity cast, is
     * only logged.
     */
    public void loadAdapter() {
        try {
            Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 3);
            if (c.getCount() != 0) {
                ((BaseActivity) getActivity()).setAddMenuVisible(true);

                setupLayout(Constant.get_Folder_Layout(), recyclerView);
                adapter = new HiddenFolderAdapter(getActivity(), c, null, null, this, null);
                recyclerView.setAdapter(adapter);
                // The loader is hidden in both branches, so it disappears once the first query has
                // answered.
                loader.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).hideErrorState(recyclerView);
            } else {
                c.close();
                loader.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
            }
        } catch (Exception e) {
            Log.d(tag, e.toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume both register behind the same guard, so whichever runs first wins
        // and the other does nothing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Runs on the main thread through the activity's showLayoutAndRun. The flags are cleared
     * before the query so the new folder list shows nothing selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createdFolderEvent(final CreatedFolderEvent event) {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0);
                Cursor newCursor = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 3);
                // With no adapter, the list may have been empty, so the new cursor is closed and
                // loadAdapter does a full setup with its own query. Otherwise the existing adapter
                // only swaps cursors and leaves selection mode.
                if (adapter == null) {
                    newCursor.close();
                    loadAdapter();
                } else {
                    adapter.setSelectionMode(false);
                    adapter.swapCursor(newCursor);
                }
            }
        }, true, 3);
    }


    /**
     * After a delete, the flags are cleared and the list is queried again. Unlike
     * createdFolderEvent, this does not switch the adapter's selection mode off here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(final DeleteFilesEvent event) {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0);
                if (adapter == null) {
                    loadAdapter();
                    return;
                }
                adapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 3));
            }
        }, true, 3);
    }

    /**
     * A long click enters selection mode. One new cursor both feeds the activity's menu update,
     * together with all selected folders, and then replaces the adapter's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        ((BaseActivity) getActivity()).updateForFragment(this);
        if (adapter != null) {
            adapter.setSelectionMode(true);
            Cursor cursor = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 3);
            ((BaseActivity) getActivity()).updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), cursor, true);
            adapter.swapCursor(cursor);
        }
    }

    /**
     * Refreshes the rows from a new sorted query without touching selection state. It does nothing
     * while no adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        if (adapter != null) {
            Cursor folderCursor = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 3);
            adapter.swapCursor(folderCursor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        // resetSelection goes through showLayoutAndRun. The current adapter also gets a new cursor
        // here straight away.
        resetSelection();
        if (adapter != null)
            adapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {
        // The reload runs only in the callback passed to showInterstitial. Any exception inside it
        // is dropped silently.
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    ((BaseActivity) getActivity()).setBackIcon(R.drawable.ic_back);
                    loadAdapter();
                } catch (Exception e) {
                }
            }
        }, "10", "unhide_audio");
    }

}
