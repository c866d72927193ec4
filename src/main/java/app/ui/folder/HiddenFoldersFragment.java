/*
 * Lists the folders that FolderDao returns for type 4 in a RecyclerView backed by
 * HiddenFolderAdapter, with a spinner shown until the first load ends. loadFolders is the one
 * place that builds a new adapter. It runs when the options menu is created, on a layout switch,
 * when no adapter exists yet, and after the setup interstitial. Most other bus events keep the
 * adapter and swap in a fresh sorted cursor. Selection is a flag in the database, reset to 0 for
 * type 4 on exit from selection mode, on pause, when the fragment becomes invisible and on folder
 * creation or deletion. Bus registration is switched on and off from onStart, onResume, onPause
 * and setUserVisibleHint.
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

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.github.ybq.android.spinkit.SpinKitView;

import app.database.DatabaseHelper;
import app.database.FolderDao;

import events.CreatedFolderEvent;
import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;

import app.folders2.HiddenFolderAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HiddenFoldersFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String TAG = HiddenFoldersFragment.class.getCanonicalName();


    public HiddenFolderAdapter folderAdapter;
    public RecyclerView recyclerView;
    /**
     * Hidden by either outcome of loadFolders, whether the list is empty or filled.
     */
    public SpinKitView loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_all_hidden_folders, container, false);

        findViews(view);
        setHasOptionsMenu(true);
        return view;
    }

    public final void findViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        loader = view.findViewById(R.id.loader);
    }

    /**
     * The whole body depends on the adapter: with none, neither the selection flags are reset nor
     * the list reloaded.
     */
    public void exitSelectionMode() {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                if (folderAdapter != null) {
                    folderAdapter.setSelectionMode(false);
                    // Resetting before loadFolders makes the new cursor read every folder as
                    // unselected.
                    FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0);
                    loadFolders();
                }
            }
        }, true, 4);
    }

    /**
     * Each call builds a new adapter from a fresh cursor. An empty cursor is closed, the spinner
     * hidden and the error state shown, and the previous adapter is kept. The add menu item is
     * made visible only when there are folders. Exceptions are only logged.
     */
    public void loadFolders() {

        try {
            Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 4);
            if (c.getCount() == 0) {
                c.close();
                loader.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
                return;
            }

            ((BaseActivity) getActivity()).setAddMenuVisible(true);
            setupLayout(Constant.get_Folder_Layout(), recyclerView);

            // The fragment is handed to the adapter; the three other arguments are null.
            folderAdapter = new HiddenFolderAdapter(getActivity(), c, null, null, null, HiddenFoldersFragment.this);
            recyclerView.setAdapter(folderAdapter);
            loader.setVisibility(View.GONE);
            ((BaseActivity) getActivity()).hideErrorState(recyclerView);

        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.image_menu, menu);

        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity) getActivity()).menuItemAdd = menu.findItem(R.id.item_create_folder);
        ((BaseActivity) getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity) getActivity()).menuItemDelete = menu.findItem(R.id.item_list);

        // The menu items are stored on the activity before the list is loaded.
        loadFolders();
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home first leaves selection mode if it is on; otherwise it goes to the activity's
            // home screen.
            case android.R.id.home:
                // handle back press
                if (folderAdapter != null && folderAdapter.selectionMode) {
                    exitSelectionMode();
                } else
                    ((BaseActivity) getActivity()).goHome(getActivity());
                break;
            case R.id.item_create_folder:
                ((BaseActivity) getActivity()).showAddFolderDialog(4, null, false);
                break;
            case R.id.item_select:
                ((BaseActivity) getActivity()).updateSelectionForFragment(this, null);
                break;
            case R.id.item_edit:
                ((BaseActivity) getActivity()).updateForFragment(this);
                if (folderAdapter != null) folderAdapter.setSelectionMode(true);
                break;
            case R.id.item_grid:
                // Unlike the file list, no grid manager is rebuilt here. loadFolders applies the
                // stored layout through setupLayout on recyclerView.
                Constant.set_Folder_Layout(1);
                loadFolders();
                break;
            case R.id.item_list:
                Constant.set_Folder_Layout(2);
                loadFolders();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's bus registration is dropped first, then the type 4 selection flags are
        // reset; a failed reset is logged and does not stop the unregistering that follows.
        if (folderAdapter != null) folderAdapter.unregisterEventBus();
        try {
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }


        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both register; the isRegistered check keeps the second call from
        // registering again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Hiding does what onPause does. Showing again re-registers only the fragment, not the
        // adapter.
        if (!visible) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
            if (folderAdapter != null) folderAdapter.unregisterEventBus();
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0);
        } else {
            try {
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }

    }


    /**
     * Reuses the existing adapter, or builds one through loadFolders when none exists. It swaps in
     * a fresh cursor with selection off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createdFolderEvent(CreatedFolderEvent event) {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                // With no adapter, for example after an empty first load, loadFolders builds one.
                // Otherwise the adapter is kept, selection is turned off and a fresh cursor is
                // swapped in, read after the flag reset.
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0);
                if (folderAdapter == null) {
                    loadFolders();
                    return;
                }
                Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 4);
                folderAdapter.setSelectionMode(false);
                folderAdapter.swapCursor(c);
            }
        }, true, 4);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                // Same path as folder creation, except that the adapter's selection mode is left
                // as it is.
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0);
                if (folderAdapter == null) {
                    loadFolders();
                    return;
                }
                Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 4);
                folderAdapter.swapCursor(c);
            }
        }, true, 4);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        ((BaseActivity) getActivity()).updateForFragment(this);
        if (folderAdapter != null) {
            // Selection is turned on first. One fresh cursor then feeds both the menu update,
            // together with all selected folders of any type, and the adapter.
            folderAdapter.setSelectionMode(true);
            Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 4);
            ((BaseActivity) getActivity()).updateMenuForCursors(FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase()), c, true);
            folderAdapter.swapCursor(c);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent event) {
        // Does nothing when no adapter exists yet.
        if (folderAdapter != null) folderAdapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        // The list is refreshed twice: once by the runnable exitSelectionMode passes to the
        // activity, and once right here by the direct swap.
        exitSelectionMode();
        if (folderAdapter != null) folderAdapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {
        // Once the interstitial callback runs, the back icon is set and the adapter rebuilt; any
        // exception there is dropped.
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    ((BaseActivity) getActivity()).setBackIcon(R.drawable.ic_back);
                    loadFolders();
                } catch (Exception e) {
                }
            }
        }, "12", "unhide_file");

    }


}
