/*
 * Shows the video files of one folder in a RecyclerView, read as a sorted cursor from the vault
 * file table by the folder's id and type. The list is first loaded when the options menu is
 * created: updateGridManager receives the stored video layout and a Runnable that calls
 * populateAdapter, and the grid and list menu items take the same path. Selection mode is kept as
 * the adapter's selectionMode flag and is changed by menu items and by EventBus events, which
 * arrive only between onStart and onStop. Leaving selection mode clears the selected flag of the
 * folder's files in the database and then rebuilds the adapter from a fresh cursor.
 */
package app.folders;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;

import app.base.BaseFragment;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;
import app.gallery.video.VideoGroupAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderFilesFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public VideoGroupAdapter adapter;

    /**
     * Supplies folder_id and folder_type to every file query and to the adapter, so it must be set
     * before the menu is created; the no-argument constructor leaves it null.
     */
    public FolderModel folder;

    public FolderFilesFragment() {
    }

    public FolderFilesFragment(FolderModel folder) {
        this.folder = folder;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Hands the inflated item references to the activity so it can change them later, then
        // passes the Runnable that fills the list; onCreateView does not load any data itself.
        menuInflater.inflate(R.menu.image_menu, menu);

        // menu items are set in base activity
        ((BaseActivity)getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity)getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity)getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity)getActivity()).menuItemDelete = menu.findItem(R.id.item_list);

        ((BaseActivity)getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
            @Override
            public void run() {
                populateAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
            }
        }, getActivity());

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_files_from_folder, container, false);

        bindViews(rootView);
        // Without this flag onCreateOptionsMenu is never called, and the list is never loaded.
        setHasOptionsMenu(true);
        // A retained instance keeps the folder field across configuration changes, because the
        // fragment object itself is reused.
        setRetainInstance(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The adapter is null when the folder was empty on every load or the menu was never built,
        // so it is checked first.
        if (adapter != null) adapter.unregisterBus();
        super.onDestroyView();
    }

    public final void bindViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerview);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
            case (android.R.id.home):
                // Home first leaves selection mode; it only navigates away when no selection is
                // active.
                if (adapter != null && adapter.selectionMode) {
                    exitSelectionMode();
                } else {
                    goBack();
                }
                break;

            case (R.id.item_select):
                ((BaseActivity)getActivity()).updateSelectionForFragment(this, folder.folder_id);

                break;

            case (R.id.item_edit):
                ((BaseActivity)getActivity()).updateForFragment(null);

                if (adapter != null) {
                    adapter.setSelectionMode(true);
                }

                break;

            case (R.id.item_grid):
                // The grid item stores 1 and the list item stores 2 as the video layout. The list
                // is then rebuilt with a new adapter in that layout.
                Constant.set_Video_Layout(1);
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        populateAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());
                break;

            case (R.id.item_list):
                Constant.set_Video_Layout(2);
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        populateAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard is needed because EventBus throws when an object registers
            // twice, for example after a stop and start that happens before unregistering.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Resets the selected flag to 0 when the screen stops, so the next visit starts with
        // nothing selected.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Shows the given files of the folder, or the empty state when there are none.
     */
    public void populateAdapter(Cursor c) {
        // An empty cursor is closed here because no adapter takes it. The previous adapter stays
        // in the field, so after the last file is deleted, `adapter != null` checks still pass
        // while the empty state is shown.
        if (c.getCount() == 0) {
            c.close();
            ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
            return;
        }

        // The new adapter takes ownership of c and is built with the current layout value, so a
        // grid/list change is applied by creating a new adapter rather than by notifying the old
        // one.
        adapter = new VideoGroupAdapter(getActivity(), Constant.get_Video_Layout(), c, folder.folder_id);

        // animateAdd reports the add as finished at once and returns false, so inserted items
        // appear without a fade-in.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                dispatchAddFinished(holder);
                return false;
            }
        });

        setupLayout(Constant.get_Video_Layout(), null);

        // Uses the activity's shared gridManager rather than a manager created here;
        // updateGridManager is given the layout value just before this callback is passed to it.
        recyclerView.setLayoutManager(((BaseActivity)getActivity()).gridManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                dispatchAddFinished(holder);
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

        ((BaseActivity) getActivity()).hideErrorState(recyclerView);
    }

    public void goBack() {
        // The selection is cleared before leaving so the next screen does not see stale selected
        // rows.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);

        Intent intent = new Intent(getContext(), VideoFragmentActivity.class);
        intent.putExtra("back", true);
        // With CLEAR_TOP, an existing VideoFragmentActivity in the task is brought forward and the
        // activities above it are finished, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        BaseUtils.getInstance().swipeBackBetweenActivities(getActivity());
    }

    public void exitSelectionMode() {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                }
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), folder.folder_type, 0, folder.folder_id);
                // Reloading creates a new adapter, so the deselected rows are read back from the
                // database instead of being patched in the old adapter.
                populateAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
            }
        }, false, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent e) {
        // The list is rebuilt only after the interstitial's callback runs, and the activity's
        // selection state is reset after the reload is requested.
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        populateAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());
                ((BaseActivity)getActivity()).resetSelectionMode();
            }
        }, "8", "unhide_video");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent e) {
        // After a deletion, leaving selection mode also reloads, so removed files leave the list.
        exitSelectionMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent e) {
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                // Any exception is ignored, for example a NullPointerException from getActivity()
                // returning null when the fragment has been detached before the ad callback.
                try {
                    exitSelectionMode();
                } catch (Exception ex) {

                }
            }
        }, "21", "moved_files");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent e) {
        ((BaseActivity)getActivity()).updateForFragment(null);

        if (adapter != null) {
            ((BaseActivity)getActivity()).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_type), VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type), false);
            adapter.setSelectionMode(true);
        }
    }

    /**
     * Leaves selection mode and reloads the files of the folder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent e) {
        exitSelectionMode();
    }
}
