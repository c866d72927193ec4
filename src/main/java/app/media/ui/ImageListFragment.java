/*
 * Shows every hidden image, queried as type 1 with a null folder, in a RecyclerView with a loading
 * spinner. Loading creates the default images folder and starts an ImageScanTask whose listener is
 * this fragment; its onAllFilesLoaded callback rebuilds the list from VaultFileDao's sorted
 * cursor. Menu choices and EventBus events come back in through refreshAdapter or
 * updateGridManager. Bus registration follows menu visibility as well as onStart and onStop, so
 * events reach the fragment only while its menu is visible, and hiding or stopping resets every
 * file's selected flag in the database.
 */
package app.media.ui;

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
import com.github.ybq.android.spinkit.SpinKitView;

import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;
import events.SetupAdapterEvent;
import app.base.BaseFragment;
import app.gallery.ImagesGroupAdapter;
import app.media.ImageScanTask;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AllFilesCallback so ImageScanTask can hand its result back to this fragment.
 */
public class ImageListFragment extends BaseFragment implements AllFilesCallback {

    public static final String tag= ImageListFragment.class.getName();
    public RecyclerView recyclerView;
    public ImagesGroupAdapter adapter;
    public View rootView;
    /**
     * This class only ever hides the spinner, once setupAdapter ends with either an empty or a
     * filled list.
     */
    public SpinKitView loaderView;

    public ImageListFragment(){

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A named target for the lambda in setupAdapterEvent; it starts a new scan.
     */
    private void reloadImages(){
        loadImages();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.image_menu,menu);
        ((BaseActivity)getActivity()).menuItemSelect = menu.findItem(R.id.item_select);
        ((BaseActivity)getActivity()).menuItemSortBy = menu.findItem(R.id.item_edit);
        ((BaseActivity)getActivity()).menuItemLayout = menu.findItem(R.id.item_grid);
        ((BaseActivity)getActivity()).menuItemDelete = menu.findItem(R.id.item_list);


        ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
            @Override
            public void run() {
                loadImages();
            }
        }, getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_audios_videos_file,container,false);

        bindViews(rootView);
        setHasOptionsMenu(true);
        // Keeps this instance and its adapter across configuration changes; only the view is
        // rebuilt.
        setRetainInstance(true);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        if (adapter!=null) adapter.unregisterEventBus();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:

                // In edit mode Up only leaves selection and reloads; otherwise the host goes home.
                if (adapter!=null && adapter.editable){

                    refreshAdapter();

                }else {
                    ((BaseActivity)getActivity()).goHome(getActivity());
                }


                break;

            case R.id.item_select:
                ((BaseActivity)getActivity()).updateSelectionForFragment(this,null);
                break;

            case R.id.item_list:
                // Saved before updateGridManager runs because it and setupAdapter both read the
                // value back; item_list stores 2 and item_grid stores 1.
                Constant.set_Image_Layout(2);
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        loadImages();
                    }
                }, getActivity());

                break;

            case R.id.item_grid:
                Constant.set_Image_Layout(1);
                ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), new Runnable() {
                    @Override
                    public void run() {
                        loadImages();
                    }
                }, getActivity());
                break;

            case R.id.item_edit:
                ((BaseActivity)getActivity()).updateForFragment(this);

                if (adapter!=null){
                    adapter.setEditable(true);

                }


                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible){
           try {


               // A failed register, for example a second register of the same subscriber, is
               // logged instead of thrown.
               if (!EventBus.getDefault().isRegistered(this)) {

                   EventBus.getDefault().register(this);
               }
           }catch (Exception e){
               Log.d(tag,e.toString());
           }

        }else {

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            // The adapter's own subscription is dropped along with the fragment's, and all
            // selected flags are reset to 0.
            if (adapter!=null){
                adapter.unregisterEventBus();
            }

            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(),0);


        }



    }



    @Override
    public void onStart() {
        super.onStart();

            // A fragment that starts while its menu is hidden stays off the bus until
            // setMenuVisibility(true).
            if (isMenuVisible() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

    }


    /**
     * Clearing selection is wrapped so a database error does not escape onStop.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }



        try {
            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(),0);
        }catch (Exception e){
            Log.d(tag,e.toString());
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);






    }

    public final void bindViews(View rootView){
        recyclerView = rootView.findViewById(R.id.recyclerview);
        loaderView = rootView.findViewById(R.id.loader);


    }







    public void loadImages(){

        // The default images folder is created before each scan, and the scan's result arrives
        // later in onAllFilesLoaded; errors on either step are only logged.
        try {


            ((BaseActivity)getActivity()).createFolder("Default images",1);
            ImageScanTask imageScanTask = new ImageScanTask();
            imageScanTask.listener = ImageListFragment.this;
            imageScanTask.execute();
        }catch (Exception e){
            Log.d(tag,e.toString());
        }

    }

    public void refreshAdapter(){
        Log.e("REFRESH", "refreshAdapter: " );


        ((BaseActivity)getActivity()).showLayoutAndRun(new Runnable() {
            @Override
            public void run() {

                if (adapter!=null){
                    adapter.setEditable(false);
                }
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(),1,0,null);
                setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),null,1));

            }
        },false,1);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event){

        refreshAdapter();

    }

    public void setupAdapter(Cursor data){

        // Any exception here is only logged, and the list keeps what it showed before.
        try {

        // An empty result hides the spinner, shows the error state and returns before any adapter
        // or layout work.
        if (data.getCount() ==0){
            loaderView.setVisibility(View.GONE);
            ((BaseActivity)getActivity()).showErrorState(recyclerView,getActivity());
            return;
        }


        // finish add animations at once instead of animating new items
        recyclerView.setItemAnimator(new DefaultItemAnimator(){
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                dispatchAddFinished(holder);
                return false;
            }
        });
        setupLayout(Constant.get_Image_Layout(), null);

        recyclerView.setLayoutManager(((BaseActivity)getActivity()).gridManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator(){

            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                    dispatchAddFinished(holder);
                return false;
            }
        });

            // A non-empty load saves the image count under "totalimage"; an empty load returns
            // before this, so the saved count is left as it was.
            Log.e("totalImage", "setupAdapter: "+"Total Image ==> "+data.getCount());
            SharedPrefsUtil.save(getActivity(),"totalimage",data.getCount());

        // The null folder id makes the adapter cover all images.
        adapter = new ImagesGroupAdapter(getActivity(),Constant.get_Image_Layout(),data,null);
        recyclerView.setAdapter(adapter);

        loaderView.setVisibility(View.GONE);

        ((BaseActivity)getActivity()).hideErrorState(recyclerView);


        }catch (Exception e){
            Log.d(tag,e.toString());
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event){

        ((BaseActivity)getActivity()).updateForFragment(this);

        if (adapter!=null){
            ((BaseActivity)getActivity()).updateMenuForCursors(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(),1),VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),null,1),false);
            adapter.setEditable(true);
        }

    }

    /**
     * refreshAdapter leaves edit mode and sets the list up; the setupAdapter call after it sets it
     * up once more.
     */
    @Override
    public void onAllFilesLoaded(ArrayList<AllFileModel> allFiles) {
        refreshAdapter();

        setupAdapter(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(),null,1));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event){
        // A move reloads straight away here, with no interstitial in between.
        refreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event){
        refreshAdapter();

    }

    /**
     * The interstitial's callback is empty, so the reload below runs whatever the ad does. The
     * reload goes through updateGridManager, which then calls reloadImages and starts a new scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAdapterEvent(SetupAdapterEvent event){

        AdsManager.getInstance(getActivity()).showInterstitial(new Runnable() {
            @Override
            public void run() {

            }
        }, "16", "unhide_images");
        ((BaseActivity)getActivity()).setBackIcon(R.drawable.ic_baseline_arrow_back_ios_24);

        ((BaseActivity)getActivity()).resetSelectionMode();

        ((BaseActivity)getActivity()).updateGridManager(Constant.get_Image_Layout(), ()-> reloadImages(), getActivity());

    }




}
