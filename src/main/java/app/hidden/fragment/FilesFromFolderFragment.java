/*
 * Lists the files of one folder, taken from the FolderModel passed to the constructor, using a
 * VaultFileDao cursor queried by folder id and type and wrapped in a FolderFilesAdapter. Any
 * layout change goes through the activity's updateGridManager, which receives a Runnable that
 * queries and calls showFiles. showFiles then takes the activity's gridManager, so the two must
 * run in that order. The selected flags of files are kept in the database and cleared on reload,
 * on going back and on stop. The fragment is registered on EventBus from onStart to onStop, and
 * its delete, reload, move and setup events all end in a new query.
 */
package app.hidden.fragment;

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

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.audios.AudioFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import adapters.FolderFilesAdapter;
import app.base.BaseFragment;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;

import org.greenrobot.eventbus.ThreadMode;

public class FilesFromFolderFragment extends BaseFragment {
    public String tag = FilesFromFolderFragment.class.getCanonicalName();
    public RecyclerView recyclerView;
    /**
     * Set only by the one-argument constructor; the no-argument one leaves it null. Every query
     * and goBack read folder_id and folder_type from it.
     */
    public FolderModel folder;
    /**
     * Replaced by each showFiles call with a non-empty cursor. An empty result keeps the previous
     * adapter.
     */
    public FolderFilesAdapter adapter;

    public FilesFromFolderFragment() {
    }

    public FilesFromFolderFragment(FolderModel folder) {
        this.folder = folder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files_from_folder, container, false);
        findViews(view);
        setHasOptionsMenu(true);
        // Retaining the instance keeps this fragment object, and so its folder field, across
        // configuration changes, because the folder is not stored in the fragment arguments.
        setRetainInstance(true);
        return view;
    }

    /**
     * The menu items go to the activity, and then the first list is built through
     * updateGridManager with the stored audio layout.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.image_menu, menu);
        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity) getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity) getActivity()).menuItemDelete = menu.findItem(R.id.item_list);

        ((BaseActivity) getActivity()).updateGridManager(Constant.get_Audio_Layout(), new Runnable() {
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
            // Selection is scoped to this folder by passing its id, where the folder list passes
            // null.
            case R.id.item_select: {
                ((BaseActivity) getActivity()).updateSelectionForFragment(this, folder.folder_id);
                break;
            }
            case R.id.item_edit: {
                ((BaseActivity) getActivity()).updateForFragment(null);
                if (adapter != null)
                    adapter.setSelectionMode(true);
                break;
            }
            case R.id.item_grid: {
                // 1 is stored for grid and 2 for list before updateGridManager reads it back, so
                // the Runnable's showFiles builds the adapter with the same layout value.
                Constant.set_Audio_Layout(1);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_Audio_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());

                break;
            }
            case R.id.item_list: {
                Constant.set_Audio_Layout(2);

                ((BaseActivity) getActivity()).updateGridManager(Constant.get_Audio_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());


                break;
            }
            case android.R.id.home: {
                // Home first leaves selection mode through reloadFiles. Only with selection off
                // does it go back to the folder screen.
                if (adapter != null && adapter.selectionMode) {
                    reloadFiles();
                } else {
                    goBack();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void findViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerview);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter and detaches it, so the retained fragment's old adapter is no
        // longer attached to the view being destroyed.
        if (adapter != null)
            adapter.release();
        recyclerView.setAdapter(null);
    }

    /**
     * Clears the selected flags for this folder's files first, then opens AudioFragmentActivity
     * with "back" set to true. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of it forward
     * and finishes the activities above it.
     */
    public void goBack() {
        VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), folder.folder_type, 0, folder.folder_id);
        Intent i = new Intent(getContext(), AudioFragmentActivity.class);
        i.putExtra("back", true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        BaseUtils.getInstance().swipeBackBetweenActivities(getActivity());
    }

    /**
     * Runs through showLayoutAndRun with false and 3, where the folder list uses true and 3.
     */
    public void reloadFiles() {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                // Flags are cleared before the query so the new cursor shows no file selected.
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                }
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), folder.folder_type, 0, folder.folder_id);
                showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
            }
        }, false, 3);
    }

    public void showFiles(Cursor filesCursor) {
        try {
            // A cursor with 0 rows is closed and the error state is shown, while the old adapter
            // stays in the field. With 12 rows, a new adapter is built from the current audio
            // layout value and this folder's id, and it takes the cursor.
            if (filesCursor.getCount() != 0) {
                adapter = new FolderFilesAdapter(getActivity(), Constant.get_Audio_Layout(), filesCursor, folder.folder_id);
                // animateAdd reports each added holder as finished at once and returns false, so
                // inserted rows appear without an add animation.
                recyclerView.setItemAnimator(new DefaultItemAnimator() {
                    @Override
                    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                        dispatchAddFinished(viewHolder);
                        return false;
                    }
                });
                setupLayout(Constant.get_Audio_Layout(), null);
                // The layout manager comes from the activity. It is current only when showFiles
                // runs after updateGridManager, as in every caller here.
                recyclerView.setLayoutManager(((BaseActivity) getActivity()).gridManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator() {
                    @Override
                    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                        dispatchAddFinished(viewHolder);
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);
                ((BaseActivity) getActivity()).hideErrorState(recyclerView);
            } else {
                filesCursor.close();
                ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
            }
        } catch (Exception e) {
            Log.d(tag, e.toString());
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes 0 for all files, not just this folder's, and does so before events stop.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A delete only needs the same clear-and-requery as a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        reloadFiles();
    }

    /**
     * A long click switches the adapter into selection mode. The menu is updated from the selected
     * files of this type, queried without a folder id, and from this folder's sorted files; the
     * adapter keeps its current cursor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        ((BaseActivity) getActivity()).updateForFragment(null);
        if (adapter != null) {
            ((BaseActivity) getActivity()).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_type), VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type), false);
            adapter.setSelectionMode(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        // The reload waits for the showInterstitial callback, and any exception inside it is
        // dropped.
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    reloadFiles();
                } catch (Exception e) {
                }
            }
        }, "21", "moved_files");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        reloadFiles();
    }

    /**
     * After the interstitial, the layout manager and the list are rebuilt in the required order.
     * Only then does the activity reset selection mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {

        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_Audio_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        showFiles(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));
                    }
                }, getActivity());

                ((BaseActivity) getActivity()).resetSelectionMode();
            }
        }, "10", "unhide_audio");

    }

}
