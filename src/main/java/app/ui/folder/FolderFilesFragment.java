/*
 * Shows the files of one folder in a RecyclerView, using a sorted cursor that VaultFileDao returns
 * for the folder's id and type. Most loads go through the activity's updateGridManager, whose
 * callback calls showFiles; showFiles wraps the cursor in a new FileSectionAdapter on the
 * activity's shared gridManager. Selection is a flag stored per file in the database rather than
 * in the fragment. exitSelectionMode clears it for this folder and reloads, while navigateBack and
 * onStop clear it for every file. Events on the bus (moved, deleted, reload, setup, long click)
 * lead back into that reload or into selection mode, and the fragment listens only between onStart
 * and onStop.
 */
package app.ui.folder;

import android.content.Intent;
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

import app.base.BaseFragment;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;

import gallery.files.FileSectionAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderFilesFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Log tag for exceptions that showFiles catches.
     */
    public String TAG = FolderFilesFragment.class.getCanonicalName();

    public FileSectionAdapter fileAdapter;


    /**
     * Leaves folder null; every load dereferences folder.folder_id and folder.folder_type, so the
     * folder must come from the other constructor.
     */
    public FolderFilesFragment() {

    }



    public RecyclerView recyclerView;
    public FolderModel folder;

    @Override
    public void onDestroyView() {
        // Null when no list has been built, for example after an empty cursor made showFiles
        // return early.
        if (fileAdapter != null) fileAdapter.unregister();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_files_from_folder, container, false);

        findViews(view);
        setHasOptionsMenu(true);
        // The same fragment object is kept across configuration changes, so the folder given to
        // the constructor stays set.
        setRetainInstance(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void findViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
    }

    public FolderFilesFragment(FolderModel bucket) {
        this.folder = bucket;
    }

    public void navigateBack() {
        // Clears the selected flag on all files in the database, not only this folder's, so the
        // next screen starts with nothing selected. CLEAR_TOP closes activities above an existing
        // FileFragmentActivity in the task instead of stacking a new one.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        Intent intent = new Intent(getContext(), FileFragmentActivity.class);
        intent.putExtra("back", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        BaseUtils.getInstance().swipeBackBetweenActivities(getActivity());
    }

    /**
     * Turns selection off on the adapter, resets the selected flag to 0 for this folder's files
     * only, then rebuilds the list.
     */
    public void exitSelectionMode() {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                if (fileAdapter != null) {
                    fileAdapter.setSelectionMode(false);
                }
                // The flags are reset before the query, so the rebuilt adapter's cursor reads
                // every file in this folder as unselected.
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), folder.folder_type, 0, folder.folder_id);
                showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
            }
        }, false, 4);

    }

    /**
     * Takes ownership of the cursor. An empty one is closed, the error state is shown and any
     * current adapter is left in place. Otherwise a new adapter replaces the old one. Exceptions
     * are only logged, so a failure leaves the previous list on screen.
     */
    public void showFiles(Cursor c) {
        try {
            if (c.getCount() == 0) {
                ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
                c.close();
                return;
            }
            // The layout value is the one stored in Constant: 1 after the grid item, 2 after the
            // list item.
            fileAdapter = new FileSectionAdapter(getActivity(), Constant.get_File_Layout()
                    , c, folder.folder_id);


            // animateAdd reports each add as finished at once and returns false, so inserted items
            // appear without an add animation.
            recyclerView.setItemAnimator(new DefaultItemAnimator() {

                @Override
                public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                    dispatchAddFinished(viewHolder);
                    return false;
                }
            });
            setupLayout(Constant.get_File_Layout(), null);
            // The layout manager is the activity's shared gridManager, not one built here, so
            // layout switches go through updateGridManager before this runs.
            recyclerView.setLayoutManager(((BaseActivity) getActivity()).gridManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator() {
                @Override
                public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                    dispatchAddFinished(viewHolder);
                    return false;
                }
            });
            // The adapter is attached only after the layout manager and animator are in place.
            recyclerView.setAdapter(fileAdapter);

            ((BaseActivity) getActivity()).hideErrorState(recyclerView);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The files are first loaded here, when the menu is created, and not in onCreateView. The
        // menu items are stored on the activity, then updateGridManager runs showFiles for the
        // current layout.
        inflater.inflate(R.menu.image_menu, menu);

        // store appropriate menu items
        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity) getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity) getActivity()).menuItemDelete = menu.findItem(R.id.item_list);

        ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), new Runnable() {
            @Override
            public void run() {
                showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
            }
        }, getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home first leaves selection mode if it is on. Only a press outside selection mode
            // leaves the screen.
            case android.R.id.home:
                if (fileAdapter != null && fileAdapter.inSelectionMode) {
                    exitSelectionMode();
                } else {
                    navigateBack();
                }
                break;
            case R.id.item_select:
                ((BaseActivity) getActivity()).updateSelectionForFragment(this, folder.folder_id);
                break;
            // Turns selection on directly. It passes null to updateForFragment, where the folder
            // list passes itself.
            case R.id.item_edit:
                ((BaseActivity) getActivity()).updateForFragment(null);
                if (fileAdapter != null) fileAdapter.setSelectionMode(true);
                break;
            case R.id.item_grid:
                // The value is stored before updateGridManager reads it back. The new adapter
                // built in showFiles receives the same value.
                Constant.set_File_Layout(1);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());
                break;
            case R.id.item_list:
                Constant.set_File_Layout(2);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // All file selections are cleared before this fragment stops receiving events.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Selection mode is left only when the interstitial callback runs, not at once, and anything
     * exitSelectionMode throws there is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    exitSelectionMode();
                } catch (Exception e) {
                }
            }
        }, "21", "moved_files");

    }


    /**
     * Unlike a move, a delete reloads at once without an interstitial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        exitSelectionMode();
    }

    /**
     * The menu is built from two cursors: selected files of this folder's type, queried by type
     * only, and this folder's sorted files. The adapter is kept and only switched into selection
     * mode, and nothing changes if no adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        ((BaseActivity) getActivity()).updateForFragment(null);
        if (fileAdapter != null) {
            ((BaseActivity) getActivity()).updateMenuForCursors(
                    VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), this.folder.folder_type),
                    VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type),
                    false);
            fileAdapter.setSelectionMode(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        exitSelectionMode();
    }

    /**
     * After the interstitial callback, the grid manager is rebuilt and the list reloaded, then the
     * activity's selection mode is reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_File_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());
                ((BaseActivity) getActivity()).resetSelectionMode();
            }
        }, "12", "unhide_file");

    }
}
