/*
 * Full-screen pager over images stored in the vault, fed by a database cursor. The "activity"
 * extra picks the query: "all" loads sorted files with no folder id, "deleted" loads deleted
 * files, and anything else loads the folder named by "folder_id". The "position" extra sets the
 * first page. The one cursor is shared by the adapter, the title, share and delete, each of which
 * moves it to the current page before reading a row. A DeleteFilesEvent received between onStart
 * and onStop rebuilds the cursor and adapter, and the cursor is closed when replaced and in
 * onDestroy.
 */
package com.daltenia.gallerylocker.hide.photo.video.bigimage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

import events.DeleteFilesEvent;

import app.fullscreen.FullscreenAdapter;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.CustomViewPager;
import com.daltenia.gallerylocker.hide.photo.video.utils.RemoteConfig;

import java.io.File;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageActivity extends BaseActivity {
  public static final String CLASS_NAME = ImageActivity.class.getName();

  /**
   * Used only by the default query branch in setupAdapter.
   */
  public String folderId = "";
  public CustomViewPager viewPager;
  public FullscreenAdapter adapter;
  public ImageView backButton, shareButton, deleteButton;
  public TextView titleText;
  /**
   * Cursor backing the adapter. setupAdapter replaces it and closes the previous one.
   */
  public Cursor cursor;
  public RelativeLayout toolbarLayout;
  /**
   * Row count of the current cursor, updated only when the new cursor has rows.
   */
  public int count;
  /**
   * Lower bound for the random value drawn in onPageSelected.
   */
  public int startIndex = 1;
  public boolean hasDeleted;
  /**
   * Start page from the "position" extra, 0 if absent.
   */
  public int position;
  /**
   * Query selector from the "activity" extra. It may become null when the extra is missing, which
   * setupAdapter treats as the folder case.
   */
  public String activityName = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    baseContext = this;
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    setContentView(R.layout.activity_full_screen_image);
    initViews();

    if (getIntent().getExtras() != null) {

      activityName = getIntent().getStringExtra("activity");

      folderId = getIntent().getStringExtra("folder_id");
      setupAdapter();
    }

    // The listener is attached only after setupAdapter has jumped to the start page. That first
    // selection is therefore not reported, and its title is set on the next line instead.
    viewPager.addOnPageChangeListener(new PageChangeListener());

    // moveToPosition returns false when the page is out of range, leaving the title blank.
    if (cursor != null && cursor.moveToPosition(viewPager.getCurrentItem())) titleText.setText(new AllFilesCursorModel(cursor).display_name);
  }

  public void initViews() {
    toolbarLayout = findViewById(R.id.relative);
    viewPager = findViewById(R.id.viewPager);
    backButton = findViewById(R.id.imgBack);
    shareButton = findViewById(R.id.imgShare);
    deleteButton = findViewById(R.id.imgDelete);
    titleText = findViewById(R.id.txtTitle);
    shareButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (cursor != null && cursor.getCount() > 0) {
          // Moves the shared cursor to the visible page before reading the row, since other code
          // may have left it elsewhere.
          cursor.moveToPosition(viewPager.getCurrentItem());
          AllFilesCursorModel allFilesCursorModel = new AllFilesCursorModel(cursor);

          Log.e("CHECKPATH", "onClick: path-->"+allFilesCursorModel.path);
          Log.e("CHECKPATH", "onClick: encrypted_name-->"+allFilesCursorModel.encrypted_name);
          Log.e("CHECKPATH", "onClick: display_name-->"+allFilesCursorModel.display_name);
          Log.e("CHECKPATH", "onClick: ori_Path-->"+allFilesCursorModel.ori_Path);


          // The stored file is addressed by folder path plus encrypted name, not by display name.
          File file  = new File(allFilesCursorModel.path + File.separator + allFilesCursorModel.encrypted_name);

          Log.e("CHECKPATH", "onClick: save path-->"+file);

          // getUriForFile throws IllegalArgumentException if the file lies outside the paths
          // configured for the provider with this authority.
          Uri uri = FileProvider.getUriForFile( ImageActivity.this, getPackageName() + ".contentprovider",  file);
          Intent share = new Intent();
          share.setAction(Intent.ACTION_SEND);
          share.putExtra(Intent.EXTRA_STREAM,  uri);
          share.setType("image/*");
          try {
            startActivity(share);
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ImageActivity.this, "No Application found to perform this action.", Toast.LENGTH_SHORT).show();
          }
        }
      }
    });

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (cursor != null && cursor.getCount() > 0) {
          triggerDelete(ImageActivity.this);
        }
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back goes through goBack, so the interstitial setting applies.
        goBack();
        return false;
      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  public void goBack() {
    // A remote config value of 1 shows an interstitial tagged "15"/"show_full_img" and closes from
    // its callback. Any other value closes directly. An exception from onBackPressed is logged,
    // not rethrown.
    if (RemoteConfig.getShowAdsOnOpenFiles() == 1) {
      AdsManager.getInstance((ImageActivity.this)).showInterstitial(new Runnable() {
        @Override public void run() {
          try {
            onBackPressed();
          } catch (Exception e1) {
            Log.d(CLASS_NAME, e1.toString());
          }
        }
      }, "15", "show_full_img");
    } else {
      try {
        onBackPressed();
      } catch (Exception e1) {
        Log.d(CLASS_NAME, e1.toString());
      }
    }
  }

  public class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override public void onPageScrollStateChanged(int state) {
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {

      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToPosition(position);
        // Keeps the title in step with the page by reading display_name from the row at that
        // index.
        titleText.setText(new AllFilesCursorModel(cursor).display_name);

        if (ImageActivity.this.count != 0) {
          Random rand = new Random();
          // Yields startIndex up to count minus 1. With count 5 and startIndex 1, nextInt(4) gives
          // 0 to 3, so 1 to 4. The value is only logged.
          int randomNum = rand.nextInt((count - startIndex)) + startIndex;
          Log.e("random number", "" + randomNum);
        }
      }
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Guarded because EventBus throws on a second register. It pairs with the unregister in
    // onStop.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  public void setupAdapter() {
    // Kept so the cursor being replaced can be closed once the new one is in place. On the first
    // call it is null.
    Cursor oldCursor = cursor;
    try {

      Log.e("CHECKDELETE", "setupAdapter: act-->"+activityName);
      if (activityName!=null && activityName.equals("all")){
        Log.e("CHECKDELETE", "setupAdapter:====" );
        cursor = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 1);
        // The intent's position is read again on each call, so a rebuild after a delete event
        // returns to the page the screen was opened on, not the current one.
        position = getIntent().getIntExtra("position", 0);
        adapter = new FullscreenAdapter(this);
        viewPager.setAdapter(adapter);
        // With a null or empty cursor the new adapter stays empty and count keeps its previous
        // value.
        if (cursor != null && cursor.getCount() > 0) {
          count = cursor.getCount();
          adapter.swapCursor(cursor);
          viewPager.setCurrentItem(position);
        }

      }else if (activityName!=null && activityName.equals("deleted")){
        cursor = VaultFileDao.getInstance().getDeletedFiles(DatabaseHelper.getInstance().getReadableDatabase(), 1);
        position = getIntent().getIntExtra("position", 0);
        adapter = new FullscreenAdapter(this);
        viewPager.setAdapter(adapter);
        if (cursor != null && cursor.getCount() > 0) {
          count = cursor.getCount();
          adapter.swapCursor(cursor);
          viewPager.setCurrentItem(position);
        }
      }else {

        cursor = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), folderId, 1);
        position = getIntent().getIntExtra("position", 0);
        adapter = new FullscreenAdapter(this);
        viewPager.setAdapter(adapter);
        if (cursor != null && cursor.getCount() > 0) {
          count = cursor.getCount();
          adapter.swapCursor(cursor);
          viewPager.setCurrentItem(position);
        }
      }
    } catch (Exception e1) {
      Log.d(CLASS_NAME, e1.toString());
    } finally {
      // If the query threw, cursor still equals oldCursor, so it stays open under the adapter. On
      // a normal delete-event rebuild the old cursor is closed here.
      if (oldCursor != null && oldCursor != cursor) {
        oldCursor.close();
      }
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Closes the last cursor, which setupAdapter leaves open.
    if (cursor != null) {
      cursor.close();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void deleteSelectedFilesEvent(DeleteFilesEvent deleteFilesEvent) {
    // Rebuilds cursor and adapter so removed rows disappear from the pager.
    setupAdapter();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.full_screen_image_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Toolbar home goes through goBack, like the back key.
    if (item.getItemId() == android.R.id.home) {
      goBack();
    } else if (item.getItemId() == R.id.itm_share) {
      // Same share steps as the toolbar button: current row, encrypted file, FileProvider URI.
      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToPosition(viewPager.getCurrentItem());
        AllFilesCursorModel allFilesCursorModel = new AllFilesCursorModel(cursor);
        File file = new File(allFilesCursorModel.path + File.separator + allFilesCursorModel.encrypted_name);
        Uri path = FileProvider.getUriForFile(baseContext, baseContext.getApplicationContext().getPackageName() + ".contentprovider", file);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, path);
        share.setType("image/*");
        try {
          startActivity(share);
        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(this, "No Application found to perform this action.", Toast.LENGTH_SHORT).show();
        }
      }
    } else if (item.getItemId() == R.id.item_delete) {
      if (cursor != null && cursor.getCount() > 0) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.warning));
        alertDialog.setMessage(getString(R.string.delete_selected_files));
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            alertDialog.dismiss();
            cursor.moveToPosition(viewPager.getCurrentItem());
            // removeItem receives the current row and this screen's activityName.
            adapter.removeItem(new AllFilesCursorModel(cursor), getActivityName(ImageActivity.this));
            hasDeleted = true;
          }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            alertDialog.dismiss();
          }
        });

        // Showing a dialog on a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!ImageActivity.this.isFinishing()) {
          alertDialog.getWindow().setGravity(Gravity.BOTTOM);
          alertDialog.show();
        }
      }
    }
    return super.onOptionsItemSelected(item);
  }

  public final void showDeleteDialog() {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.layout_delete_new);
    dialog.setCanceledOnTouchOutside(false);
    // Neither back nor a tap outside dismisses it, so one of the two buttons must be pressed.
    dialog.setCancelable(false);

    DisplayMetrics displayMatrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMatrics);

    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The transparent drawable replaces
    // the default window background.
    Objects.requireNonNull(dialog.getWindow()).setLayout(-1, -2);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    Button yesButton = dialog.findViewById(R.id.btn_yes);
    Button noButton = dialog.findViewById(R.id.btn_no);

    noButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    yesButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        Log.e("CHECKDELETE", "onClick: cursor-->"+cursor.getCount() );
        // Moves to the visible page before building the model, since the cursor position may
        // differ.
        cursor.moveToPosition(viewPager.getCurrentItem());
        adapter.removeItem(new AllFilesCursorModel(cursor), getActivityName(ImageActivity.this));
        hasDeleted = true;
        Log.e("CHECKCURSOR", "onClick: cursor-->"+cursor.getCount() );
        // If the cursor reports no rows after the removal, the screen closes.
        if (cursor.getCount() ==0){
          finish();
        }
      }
    });

    dialog.show();
  }

  /**
   * Static entry used by the toolbar delete button to open the confirmation dialog.
   */
  public static void triggerDelete(ImageActivity imageActivity) {
    imageActivity.showDeleteDialog();
  }

  /**
   * Supplies removeItem with the query selector of this screen.
   */
  public static String getActivityName(ImageActivity imageActivity) {
    return imageActivity.activityName;
  }

  public void toggleToolbar() {
    // Slide the toolbar out and hide it, or show it and slide it back in.
    if (toolbarLayout.getVisibility() == View.VISIBLE) {
      // Translating by minus the height moves it up by its own height. For example, a 150 px
      // toolbar ends at -150, out of view. Both slides use interpolator factor 2.
      toolbarLayout.animate().translationY(-toolbarLayout.getHeight()).setInterpolator(new AccelerateInterpolator(2.0f)).start();
      toolbarLayout.setVisibility(View.GONE);
    } else {
      toolbarLayout.setVisibility(View.VISIBLE);
      toolbarLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }
  }
}
