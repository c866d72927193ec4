/*
 * Shows the hidden files of one folder named by intent extras, and keeps its menu, layout mode and
 * ads in step. It receives the file list through onAllFilesLoaded, which chooses between the error
 * state and the list and decides which layout menu item is offered. Menu choices store the layout
 * mode in Constant and call updateGridManager. A SetupAdapterEvent, received only between onStart
 * and onStop, shows an interstitial before refreshing the layout and resetting selection. The add
 * button opens AddFileActivity for this folder, and the back key returns to FileFragmentActivity.
 */
package com.daltenia.gallerylocker.hide.photo.video.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.FolderDao;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;

import events.SetupAdapterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;

public class FileFolderActivity extends BaseActivity implements AllFilesCallback
{

	/**
	 * Read by onAllFilesLoaded and flipped by the sort-by-date menu item, so each choice
	 * alternates between the loaded order and its reverse.
	 */
	public boolean	sortReversed		= false;
	public String			fileFolderLogTag			= "TAG";
	public ToolbarTitle fileFolderToolbar;
	public RecyclerView recyclerView;
	public String folderName;
	public String folderPath;

	public FileFolderActivity()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_video_audio_file);
		this.folderPath = getIntent().getStringExtra("hiden_folder_path");
		this.folderName = getIntent().getStringExtra("hiden_folder_name");
		initViews();
	}

	public final void initViews() {
		addButton = findViewById(R.id.fab_add);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(FileFolderActivity.this, AddFileActivity.class);
				// The folder row is looked up on every tap, by type 4 and the folder name from the
				// intent, so AddFileActivity gets a model built from current database contents.
				intent.putExtra("folder_model", new FolderModel(FolderDao.getInstance().getFolderByTypeAndName(4, folderName, DatabaseHelper.getInstance().getWritableDatabase())));
				startActivity(intent);
				BaseUtils.getInstance().swipeFromBottomBetweenActivities(FileFolderActivity.this);
			}
		});
		this.recyclerView = findViewById(R.id.recyclerview);
		fileFolderToolbar = findViewById(R.id.toolbar);
	}

	@Override
	public void onAllFilesLoaded(ArrayList<AllFileModel> arrayList)
	{
		// A null or empty list shows the error state and leaves the menu items unchanged.
		if (arrayList == null || arrayList.size() <= 0)
		{
			showErrorState(recyclerView,this);
			return;
		}else {
			// The menu offers only the layout not in use. With mode 1, the item stored as
			// menuItemLayout is hidden and the one stored as menuItemDelete is shown; any other
			// mode swaps them. onCreateOptionsMenu fills these fields from the item_grid and
			// item_list entries.
			if (Constant.get_File_Layout() == 1) {
				menuItemLayout.setVisible(false);
				menuItemDelete.setVisible(true);
			} else {
				menuItemLayout.setVisible(true);
				menuItemDelete.setVisible(false);
			}
			// The list passed in is reversed in place.
			if (this.sortReversed)
				Collections.reverse(arrayList);
			hideErrorState(recyclerView);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.image_menu, menu);
		this.menuItemSelect = menu.findItem(R.id.item_select);
		this.menuItemSortBy = menu.findItem(R.id.item_edit);
		this.menuItemLayout = menu.findItem(R.id.item_grid);
		this.menuItemDelete = menu.findItem(R.id.item_list);
		this.menuItemRename = menu.findItem(R.id.item_sort_by_date);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public void onStart()
	{
		super.onStart();
		// Because the toolbar is set in onStart, it is reapplied each time the activity becomes
		// visible.
		setupToolbar(fileFolderToolbar, folderName, getString(R.string.files), false);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mainLayout = findViewById(R.id.banner_container);
		AdsManager.getInstance(this).addBaner(mainLayout,this);
		AdsManager.getInstance(this).onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		AdsManager.getInstance(this).onPause();
		AdsManager.getInstance(this).onDestroy();
	}

	public void navigateBackToFragment() {
		Intent intent = new Intent(this, FileFragmentActivity.class);
		intent.putExtra("back", true);
		// CLEAR_TOP closes activities above an existing FileFragmentActivity in the task. The
		// "back" extra is set to true, and this activity then finishes.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		BaseUtils.getInstance().swipeBackBetweenActivities(FileFolderActivity.this);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			navigateBackToFragment();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		switch (menuItem.getItemId())
		{
			case R.id.item_delete:
			{
				MoveFiles.getInstance().showDeleteAlertDialog(false, this, null);
				break;
			}
			case R.id.item_grid:
			{
				// The grid item sets mode 1 and the list item sets mode 2. Constant keeps the
				// choice so onAllFilesLoaded can read it.
				Constant.set_File_Layout(1);
				updateGridManager(Constant.get_File_Layout(), new Runnable() {
					@Override
					public void run() {

					}
				},this);
				break;
			}
			case R.id.item_list:
			{
				Constant.set_File_Layout(2);
				updateGridManager(Constant.get_File_Layout(), new Runnable() {
					@Override
					public void run() {

					}
				},this);
				break;
			}
			case R.id.item_sort_by_date:{
				updateGridManager(Constant.get_File_Layout(), new Runnable() {
					@Override
					public void run() {
						// The flag is flipped inside the Runnable handed to updateGridManager. The
						// reversal takes effect the next time onAllFilesLoaded runs after that
						// Runnable.
						sortReversed = !sortReversed;
					}
				},this);
				break;
			}
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setupAdapterEvent(SetupAdapterEvent setupAdapterEvent)
	{
		// The refresh and the selection reset run inside the Runnable given to showInterstitial;
		// the two strings are passed to it as they are.
		AdsManager.getInstance(this).showInterstitial(new Runnable() {
			@Override
			public void run() {
				updateGridManager(Constant.get_File_Layout(), new Runnable() {
					@Override
					public void run() {

					}
				},FileFolderActivity.this);
				resetSelectionMode();
			}
		}, "12", "unhide_file");
	}

}
