/*
 * Lists the deleted vault files of one type in a three-column grid and rebuilds the list when the
 * event bus posts a moved, delete or reload event. onCreateView reads the type, inflates the grid
 * and calls loadTrash. reload clears the selection in the database inside the host activity's
 * showLayoutAndRun and then calls loadTrash, which replaces the TrashAdapter. The menu sends home,
 * select and edit actions to the host BaseActivity, which must be a BaseActivity or the casts
 * throw.
 */
package app.trashlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.trash.TrashAdapter;
import events.DeleteFilesEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;

/**
 * One recycle-bin tab: the deleted files of one type (1 images, 2 videos, 3 audio, 4 files).
 * Edit starts selection; the host's trash sheet restores or deletes the selected files.
 */
public class TrashListFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreateView; until then it is 0.
     */
    public int type;
    public RecyclerView recyclerView;
    public TrashAdapter adapter;

    public TrashListFragment() {
    }

    /**
     * The type is stored in the arguments bundle because the framework recreates a fragment with
     * the empty constructor and restores only its arguments.
     */
    public TrashListFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was created with the empty
        // constructor and no arguments were set.
        type = requireArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_files_from_folder, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Without this call the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        loadTrash();
        return view;
    }

    public void loadTrash() {
        // On the first load adapter is null and this step is skipped; on later loads the old
        // adapter's unregisterBus runs before it is replaced.
        if (adapter != null) adapter.unregisterBus();
        // The deleted-file query runs on the calling thread each time a new adapter is built.
        adapter = new TrashAdapter(getActivity(), VaultFileDao.getInstance().getDeletedFiles(DatabaseHelper.getInstance().getReadableDatabase(), type), type);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Leaves selection mode, clears every file's selection and lists the files again.
     */
    public void reload() {
        ((BaseActivity) getActivity()).showLayoutAndRun(() -> {
            // The selection is cleared in the database before loadTrash, so the new adapter reads
            // files with nothing selected.
            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
            loadTrash();
        }, false, 5);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.image_menu, menu);
        // The shared image menu is reused, and its grid and list layout items are removed for this
        // tab.
        menu.removeItem(R.id.item_grid);
        menu.removeItem(R.id.item_list);
        ((BaseActivity) getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity) getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseActivity activity = (BaseActivity) getActivity();
        switch (item.getItemId()) {
            case android.R.id.home:
                // While in selection mode, home leaves it through reload; otherwise it goes to the
                // host's home screen.
                if (adapter.selectionMode) reload();
                else activity.goHome(activity);
                break;
            case R.id.item_select:
                activity.toggleSelectedItem(type);
                break;
            case R.id.item_edit:
                // The host is given this fragment before the adapter enters selection mode.
                activity.updateForFragment(this);
                adapter.setSelectionMode(true);
                break;
        }
        // Every case, handled or not, returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids the EventBusException that EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted between onStop and the next onStart are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The adapter is unregistered along with the view it fills.
        if (adapter != null) adapter.unregisterBus();
        super.onDestroyView();
    }

    /**
     * All three subscribers run on the main thread and do the same reload, ignoring the event
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        reload();
    }
}
