/*
 * Lists hidden folders of type 2 in a RecyclerView from FolderDao's sorted cursor, with a spinner
 * that is hidden once the query finishes. reloadFolders builds a new HiddenFolderAdapter, while
 * most event handlers swap a fresh cursor into the existing adapter and fall back to reloadFolders
 * when none exists yet. EventBus registration is attempted in onStart, onResume and when the page
 * becomes visible. It is undone in onPause or when the page is hidden, and each of those also
 * resets the selected flag of type-2 folders to 0. The host must be a VideoFragmentActivity,
 * because several methods cast getActivity() to it.
 */
package app.folders;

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
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;
import com.github.ybq.android.spinkit.SpinKitView;

import app.base.BaseFragment;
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

    public RecyclerView recyclerView;
    public SpinKitView loader;
    public HiddenFolderAdapter adapter;
    /**
     * Used as the tag for the debug logs written when caught exceptions are swallowed.
     */
    public String logTag = HiddenFoldersFragment.class.getCanonicalName();

    public HiddenFoldersFragment() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Besides handing the items to the activity, this triggers the first load; the spinner
        // stays visible until reloadFolders finishes.
        menuInflater.inflate(R.menu.image_menu, menu);

        // menu items are set in base activity
        ((VideoFragmentActivity)getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((VideoFragmentActivity)getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((VideoFragmentActivity)getActivity()).menuItemAdd = menu.findItem(R.id.item_create_folder);
        ((VideoFragmentActivity)getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((VideoFragmentActivity)getActivity()).menuItemDelete = menu.findItem(R.id.item_list);

        reloadFolders();

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_all_hidden_folders, container, false);

        bindViews(rootView);
        // Required for onCreateOptionsMenu to run, which is where the folders are first loaded.
        setHasOptionsMenu(true);

        return rootView;
    }

    public final void bindViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerview);
        loader = v.findViewById(R.id.loader);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {

            case (android.R.id.home):
                // Here goBack leaves selection mode and reloads rather than navigating; outside
                // selection, home goes to the start screen.
                if (adapter != null && adapter.selectionMode) {
                    goBack();
                } else {
                    ((BaseActivity) getActivity()).goHome(getActivity());
                }
                break;

            case (R.id.item_create_folder):
                ((BaseActivity)getActivity()).showAddFolderDialog(2, null, false);
                break;

            case (R.id.item_select):
                ((BaseActivity)getActivity()).updateSelectionForFragment(this, null);
                break;

            case (R.id.item_edit):
                ((BaseActivity)getActivity()).updateForFragment(this);

                if (adapter != null) {
                    adapter.setSelectionMode(true);
                }

                break;

            case (R.id.item_grid):
                // The grid item stores 1 and the list item stores 2 as the folder layout.
                // reloadFolders applies it through setupLayout and builds a new adapter.
                Constant.set_Folder_Layout(1);

                reloadFolders();
                break;

            case (R.id.item_list):
                Constant.set_Folder_Layout(2);

                reloadFolders();
                break;

        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null) {
            adapter.unregisterEventBus();
        }

        // A failure to deselect is only logged, so the bus unregistering below still runs.
        try {
            // deselect all folders
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0);
        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints come from paging hosts and can arrive before the view exists. Only the
        // register call is guarded by try here, while the hidden branch's database reset is not.
        if (isVisibleToUser) {
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                Log.d(logTag, e.toString());
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            if (adapter != null) {
                adapter.unregisterEventBus();
            }

            // deselect all folders
            FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is repeated in onResume because onPause unregisters and onStop is not
        // overridden; a pause followed by a resume without a stop skips onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createdFolderEvent(CreatedFolderEvent e) {
        ((VideoFragmentActivity)getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                // Example: when the first folder is created while the empty state is shown,
                // adapter is null because reloadFolders returned early on a count of 0. This call
                // now finds one row, builds the adapter and hides the empty state.
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0);
                if (adapter == null) {
                    reloadFolders();
                    return;
                }
                Cursor cursor = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 2);
                // Selection mode is turned off before the new cursor goes in, so rows bind without
                // selection markers.
                adapter.setSelectionMode(false);
                adapter.swapCursor(cursor);
            }
        }, true, 2);
    }

    public void goBack() {

        ((VideoFragmentActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                // Nothing happens when no adapter exists, for example when the list was empty.
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                    FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0);
                    reloadFolders();
                }
            }
        }, true, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent e) {
        ((VideoFragmentActivity)getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                // Folders are deselected before the reload, so the swapped cursor shows no
                // selection.
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0);
                if (adapter == null) {
                    reloadFolders();
                    return;
                }
                // The swapped cursor can be empty; the empty state is shown only through
                // reloadFolders.
                adapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 2));
            }
        }, true, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataSetChanged(DataChangedEvent e) {
        // Without an adapter this does nothing, and the next reloadFolders call picks up the
        // change.
        if (adapter != null) {
            adapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent e) {
        ((BaseActivity)getActivity()).updateForFragment(this);

        if (adapter != null) {
            adapter.setSelectionMode(true);

            Cursor all = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 2);
            // getAllSelectedFolders receives no type here. The true flag tells the activity that
            // folders are being selected.
            Cursor selected = FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase());
            ((BaseActivity)getActivity()).updateMenuForCursors(selected, all, true);

            // The cursor object given to the menu update is the same one swapped into the adapter.
            adapter.swapCursor(all);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent e) {

        // After the ad callback, the back icon is restored and the list rebuilt; any exception,
        // such as a detached fragment, is ignored.
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    ((VideoFragmentActivity)getActivity()).setBackIcon(R.drawable.ic_back);

                    reloadFolders();
                } catch (Exception ex) {
                }
            }
        }, "8", "unhide_video");
    }

    /**
     * Leaves selection mode and reloads the folders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent e) {
        goBack();

        // goBack hands its work to showLayoutAndRun, and this swap acts on whatever adapter the
        // field holds at this point.
        if (adapter != null) adapter.swapCursor(FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 2));
    }

    public void reloadFolders() {
        try {
            Cursor c = FolderDao.getInstance().getFoldersSorted(DatabaseHelper.getInstance().getReadableDatabase(), 2);

            // An empty result is closed because no adapter takes it, and the existing adapter,
            // possibly null, is left in place.
            if (c.getCount() == 0) {
                c.close();
                loader.setVisibility(View.GONE);
                ((VideoFragmentActivity)getActivity()).showErrorState(recyclerView, getActivity());
                return;
            }

            ((VideoFragmentActivity)getActivity()).setAddMenuVisible(true);
            // setupLayout receives the RecyclerView here, unlike the file screen, which sets the
            // layout manager itself.
            setupLayout(Constant.get_Folder_Layout(), recyclerView);

            // The adapter takes ownership of c and receives this fragment; the remaining arguments
            // are null.
            adapter = new HiddenFolderAdapter(getActivity(), c, null, this, null, null);
            recyclerView.setAdapter(adapter);

            loader.setVisibility(View.GONE);

            ((VideoFragmentActivity)getActivity()).hideErrorState(recyclerView);
        } catch (Exception w) {
            // Any failure in the load, including one from the casts above, is only logged, and the
            // spinner may then stay visible.
            Log.d(logTag, w.toString());
        }
    }

}
