/*
 * Shows vault files of type 2 from VaultFileDao in a RecyclerView whose layout manager comes from
 * the hosting BaseActivity. loadVideos creates the "Default videos" folder and runs a
 * VideoScanTask that calls back onAllFilesLoaded, which re-queries the database and hands the
 * cursor to showCursor. showCursor builds a new VideoGroupAdapter each time and closes the cursor
 * it replaces. Delete, move and reload events, and leaving selection mode, all go through
 * reloadData, while a LongClickEvent puts the adapter into selection mode. Selection flags live in
 * the database and are reset to 0 on stop and on visibility hint calls, and the activity is cast
 * to BaseActivity throughout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil;
import com.daltenia.gallerylocker.hide.photo.video.video.player.database.AppDatabase;
import com.github.ybq.android.spinkit.SpinKitView;

import app.base.BaseFragment;
import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;
import app.gallery.video.VideoGroupAdapter;
import app.media.VideoScanTask;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends BaseFragment implements AllFilesCallback {
    public static final String TAG = VideoListFragment.class.getName();
    public RecyclerView recyclerView;
    public View rootView;
    public VideoGroupAdapter adapter;
    public SpinKitView loader;
    /**
     * Cursor behind the current adapter, kept so showCursor can close it once a new adapter
     * replaces it.
     */
    private Cursor adapterCursor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Stores the inflated items in BaseActivity fields and passes loadVideos as the callback to
     * updateGridManager.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.image_menu, menu);
        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity) getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity) getActivity()).menuItemDelete = menu.findItem(R.id.item_list);
        ((BaseActivity) getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
            @Override
            public void run() {
                loadVideos();
            }
        },getActivity());
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "ConversationListFragment.onCreateView");
        rootView = inflater.inflate(R.layout.fragment_all_audios_videos_file, container, false);
        initViews(rootView);
        setHasOptionsMenu(true);
        // Keeps this fragment instance, and so its adapter and cursor fields, across activity
        // recreation.
        setRetainInstance(true);
        // Called only for its effect; the returned instance is discarded.
        AppDatabase.Companion.getInstance(getActivity());
        return rootView;
    }

    /**
     * Drops the adapter's bus registration before the views go away.
     */
    @Override
    public void onDestroyView() {
        if (adapter != null) adapter.unregisterBus();
        super.onDestroyView();
    }

    /**
     * Every branch falls through to the superclass call, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            // In selection mode, Up leaves selection mode by reloading instead of navigating home.
            case android.R.id.home:
                if (adapter != null && adapter.selectionMode) {
                    reloadData();
                } else {
                    ((BaseActivity) getActivity()).goHome(getActivity());
                }
                break;
            case R.id.item_select:
                ((BaseActivity) getActivity()).updateSelectionForFragment(this, null);
                break;
            // Updates the activity's state for this fragment and switches the adapter into
            // selection mode; if no list has been shown yet, the adapter is left alone.
            case R.id.item_edit:
                ((BaseActivity) getActivity()).updateForFragment(this);
                if (adapter != null) {
                    adapter.setSelectionMode(true);
                }
                break;
            // Grid (1) and list (2) store the layout choice, then rebuild the activity's grid
            // manager with loadVideos as its callback, which rescans and rebuilds the adapter.
            case R.id.item_grid:
                Constant.set_Video_Layout(1);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        loadVideos();
                    }
                },getActivity());
                break;
            case R.id.item_list:
                Constant.set_Video_Layout(2);
                ((BaseActivity) getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        loadVideos();
                    }
                },getActivity());
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Registers on becoming visible and unregisters otherwise. If registration throws, the method
     * returns early and skips the lines below; the other paths drop the adapter's bus registration
     * and set the selected flag of every file to 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                Log.d(TAG, e.toString());
                return;
            }
        } else {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
        if(adapter!=null)
            adapter.unregisterBus();
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so events reach the fragment only while it is started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // A database failure while clearing the flags is logged and does not keep the fragment
        // from stopping.
        try {
            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        loader = rootView.findViewById(R.id.loader);
    }

    /**
     * Results arrive in onAllFilesLoaded through AllFilesCallback; a failure while starting the
     * scan is only logged.
     */
    public void loadVideos() {
        try {
            ((BaseActivity) getActivity()).createFolder("Default videos", 2);
            VideoScanTask videoScanTask = new VideoScanTask();
            videoScanTask.listener = this;
            videoScanTask.execute();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Leaves selection mode, clears the selections of type-2 files and re-queries.
     */
    public void reloadData() {
        ((BaseActivity) getActivity()).showLayoutAndRun(new Runnable() {
            // Runs inside showLayoutAndRun with the arguments false and 2; the fresh cursor goes
            // to showCursor, which closes it once a later cursor replaces it.
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                }
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0, null);
                showCursor(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 2));
            }
        }, false, 2);
    }

    /**
     * An empty cursor is closed at once and the error state shown, leaving the current adapter in
     * place. A null cursor throws at getCount and ends in the catch, which only logs.
     */
    public void showCursor(Cursor cursor) {
        try {
            if (cursor.getCount() == 0) {
                cursor.close();
                loader.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).showErrorState(recyclerView, getActivity());
            } else {
                // The animator finishes each add at once and returns false, so new rows appear
                // without an add animation.
                recyclerView.setItemAnimator(new DefaultItemAnimator() {
                    @Override
                    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                        dispatchAddFinished(viewHolder);
                        return false;
                    }
                });
                setupLayout(Constant.get_Video_Layout(), null);
                recyclerView.setLayoutManager(((BaseActivity) getActivity()).gridManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator() {
                    @Override
                    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
                        dispatchAddFinished(viewHolder);
                        return false;
                    }
                });
                // Stores the row count under "totalvideo" in shared preferences each time a
                // non-empty list is shown.
                SharedPrefsUtil.save(getActivity(), "totalvideo", cursor.getCount());
                // The old adapter leaves the bus before it is replaced, and the old cursor is
                // closed only after the new adapter is attached, so no attached adapter reads a
                // closed cursor. Passing the same cursor again skips the close, which would
                // otherwise close the cursor now in use.
                Cursor oldCursor = adapterCursor;
                if (adapter != null) {
                    adapter.unregisterBus();
                }
                adapter = new VideoGroupAdapter(getActivity(), Constant.get_Video_Layout(), cursor, null);
                adapterCursor = cursor;
                recyclerView.setAdapter(adapter);
                if (oldCursor != null && oldCursor != cursor) {
                    oldCursor.close();
                }
                loader.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).hideErrorState(recyclerView);

            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Runs on the main thread, as reloadData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        reloadData();
    }

    /**
     * Enters selection mode after a long press: the activity gets a cursor of selected type-2
     * files and one of all type-2 files to update its menu. Without an adapter, only the activity
     * state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        ((BaseActivity) getActivity()).updateForFragment(this);
        if (adapter != null) {
            ((BaseActivity) getActivity()).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), 2), VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 2), false);
            adapter.setSelectionMode(true);
        }
    }

    @Override
    public void onAllFilesLoaded(ArrayList<AllFileModel> voiceList) {
        // reloadData shows the list, and the showCursor call below shows it once more.
        reloadData();
        // Each call gets its own cursor, so whichever showCursor runs later closes the earlier
        // one.
        showCursor(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 2));
    }

    /**
     * Runs on the main thread and re-queries through reloadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        reloadData();
    }

    /**
     * Runs on the main thread and re-queries through reloadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        reloadData();
    }

    /**
     * Shows an interstitial with an empty completion callback, restores the back icon, clears
     * selection mode on the activity and rebuilds the grid manager with loadVideos, which rescans
     * and rebuilds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event) {
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            public void run() {
            }
        }, "8", "unhide_video");
        ((BaseActivity) getActivity()).setBackIcon(R.drawable.ic_back);
        ((BaseActivity) getActivity()).resetSelectionMode();
        ((BaseActivity) getActivity()).updateGridManager(Constant.get_Video_Layout(), new Runnable() {
            @Override
            public void run() {
                loadVideos();
            }
        },getActivity());
    }
}
