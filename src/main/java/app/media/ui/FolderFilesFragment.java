/*
 * Shows the hidden files of one folder in a RecyclerView, filled from a cursor that VaultFileDao
 * returns for the folder's id and type. Menu choices, the Up button and EventBus events mostly end
 * in setupAdapter, either through the host BaseActivity's updateGridManager or through
 * showLayoutAndRun. Selection is kept in the database, so leaving edit mode, exiting or stopping
 * clears the selected flags before any new query. EventBus registration follows onStart and
 * onStop, so events arrive only while the fragment is started.
 */
package app.media.ui;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;
import app.base.BaseFragment;
import app.gallery.ImagesGroupAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs a BaseActivity host: nearly every step casts getActivity() to it and uses its shared menu
 * item fields and gridManager.
 */
public class FolderFilesFragment extends BaseFragment {


    public String tag = FolderFilesFragment.class.getCanonicalName();
    public RecyclerView recyclerView;
    public ImagesGroupAdapter adapter;
    /**
     * Supplies folder_id and folder_type to every query and selection reset here, so it must be
     * set before the menu or any event is handled.
     */
    public FolderModel folder;

    public FolderFilesFragment(FolderModel folder){
        this.folder = folder;
    }

    public FolderFilesFragment(){

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu items are stored on the activity, and updateGridManager then applies the saved
        // layout and runs the first query, so the list first fills here rather than in
        // onCreateView.
        inflater.inflate(R.menu.image_menu,menu);

        ((BaseActivity)getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity)getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity)getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity)getActivity()).menuItemDelete = menu.findItem(R.id.item_list);

        ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
            @Override
            public void run() {
                setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),folder.folder_id,folder.folder_type));
            }
        }, getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files_from_folder,container,false);
        bindViews(view);

        setHasOptionsMenu(true);
        // Keeps this instance, with its folder and adapter, across configuration changes; only the
        // view is rebuilt.
        setRetainInstance(true);
        return view;
    }



    @Override
    public void onDestroyView() {
        // The adapter registers on the bus itself, so it is unregistered together with the view it
        // draws into.
        if (adapter!=null) adapter.unregisterEventBus();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:

                Toast.makeText(getActivity(), "check", Toast.LENGTH_SHORT).show();
                // In edit mode Up only leaves selection and reloads; otherwise it clears this
                // folder's selection and goes back to the home screen.
                if (adapter!=null && adapter.editable){

                    refreshAdapter();

                }else {
                    exitAfterFolderDelete();
                }

                break;

            case R.id.item_select:
                ((BaseActivity)getActivity()).updateSelectionForFragment(this,folder.folder_id);
                break;
            case R.id.item_list:
                // The value is saved before updateGridManager runs because both it and
                // setupAdapter read it back through get_Image_Layout; item_list stores 2 and
                // item_grid stores 1.
                Constant.set_Image_Layout(2);
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),folder.folder_id,folder.folder_type));
                    }
                }, getActivity());
                break;

            case R.id.item_grid:
                Constant.set_Image_Layout(1);
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),folder.folder_id,folder.folder_type));
                    }
                }, getActivity());
                break;

            case R.id.item_edit:

                ((BaseActivity)getActivity()).updateForFragment(null);

                if (adapter!=null){
                    adapter.setEditable(true);

                }


                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // EventBus throws when a subscriber registers twice, so the check stops a repeated onStart
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }




        }




    @Override
    public void onStop() {
        super.onStop();


        // Resets the selected flag to 0 on every file in the table, not only this folder, before
        // events stop.
        VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(),0);
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);




    }

    public final void bindViews(View view){
        recyclerView = view.findViewById(R.id.recyclerview);
    }

    /**
     * Clears this folder's selection, then opens NewHomeActivity with a "back" extra;
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing home instance instead of
     * stacking a new one.
     */
    public void exitAfterFolderDelete(){

        VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(),folder.folder_type,0,folder.folder_id);

        Intent intent = new Intent(getContext(), NewHomeActivity.class);
        intent.putExtra("back",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        BaseUtils.getInstance().swipeBackBetweenActivities(getActivity());
    }

    /**
     * Each reload that events or Up in edit mode trigger goes through here, so reloadFolder runs
     * inside the host's showLayoutAndRun rather than straight away.
     */
    public void refreshAdapter(){

        ((BaseActivity)getActivity()).showLayoutAndRun(()->reloadFolder(),false,1);


    }

    /**
     * The order is fixed: leave edit mode, clear this folder's selection, then re-query, so the
     * new cursor shows nothing selected.
     */
    private void reloadFolder(){
        if (adapter!=null){

            adapter.setEditable(false);
        }

        VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(),folder.folder_type,0,folder.folder_id);

        setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folder.folder_id, folder.folder_type));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent deleteFilesEvent){
        // Reloading after a delete drops the removed rows and resets selection.
        refreshAdapter();
    }


    public void setupAdapter(Cursor files){

        // Any exception, for example a NullPointerException from a null cursor, is only logged,
        // and the list keeps whatever it showed before.
        try {

            // An empty folder shows the error state and closes the cursor; the adapter field keeps
            // its previous value.
            if (files.getCount()==0){
                ((BaseActivity)getActivity()).showErrorState(recyclerView,getActivity());
                files.close();
                return;
            }

            // A non-empty cursor passes to the new adapter, which reads rows from it.
            adapter = new ImagesGroupAdapter(getActivity(),Constant.get_Image_Layout(),files,folder.folder_id);


            // finish add animations at once instead of animating new items
            recyclerView.setItemAnimator(new DefaultItemAnimator(){
                @Override
                public boolean animateAdd(RecyclerView.ViewHolder holder) {
                    dispatchAddFinished(holder);
                    return false;
                }
            });
            // setupLayout applies the saved layout value, and the activity's gridManager, prepared
            // by updateGridManager, becomes the layout manager before the adapter is attached.
            setupLayout(Constant.get_Image_Layout(),null);

            recyclerView.setLayoutManager(((BaseActivity)getActivity()).gridManager);

            recyclerView.setItemAnimator(new DefaultItemAnimator(){

                @Override
                public boolean animateAdd(RecyclerView.ViewHolder holder) {
                    dispatchAddFinished(holder);
                    return false;
                }
            });

            // The adapter goes on last, after the layout manager and animator, and the error state
            // is then hidden.
            recyclerView.setAdapter(adapter);
            ((BaseActivity)getActivity()).hideErrorState(recyclerView);

        }catch (Exception e){
            Log.d(tag,e.toString());
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event){

        ((BaseActivity)getActivity()).updateForFragment(null);

        if (adapter!=null){
            ((BaseActivity)getActivity()).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(),this.folder.folder_type),VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),folder.folder_id,this.folder.folder_type),false);
            adapter.setEditable(true);

        }

    }

    /**
     * The reload waits in the interstitial callback, so the list refreshes only when AdsManager
     * runs that callback. Exceptions from the refresh are logged there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event){

        FirebaseConstants.getInstance().log_Firebase_Event("21","moved_files");
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {

                try {
                    refreshAdapter();
                }catch (Exception e){
                    Log.d(tag,e.toString());
                }

            }
        }, "21", "moved_files");

    }

    /**
     * Follows the same reload path as a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event){

        refreshAdapter();


    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event){

        // Unlike ImageListFragment, the reload and resetSelectionMode run inside the interstitial
        // callback, so both wait for AdsManager to call it.
        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),folder.folder_id,folder.folder_type));
                    }
                }, getActivity());

                ((BaseActivity)getActivity()).resetSelectionMode();


            }
        }, "16", "unhide_images");



    }



}
