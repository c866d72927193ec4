/*
 * Full-screen pager for a list of image files passed in the launching intent under "object" and
 * "position". onCreate reads the list, gives it to a FullImageAdapter and opens the pager on the
 * start page, and the title follows the selected page's file name. Share sends the current file as
 * a FileProvider URI. Delete asks for confirmation, removes the current file through the adapter
 * and closes the screen once the list is empty. The back key goes through handleBackPressed, which
 * may show an interstitial before onBackPressed runs, depending on a remote flag.
 */
package com.daltenia.gallerylocker.hide.photo.video.intruder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import viewer.FullImageAdapter;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.bigimage.ImageActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.CustomViewPager;
import com.daltenia.gallerylocker.hide.photo.video.utils.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class IntruderImageActivity extends BaseActivity {

    public LinearLayout mainLinear;
    public ImageView backButton, deleteButton, shareButton;
    public TextView titleText;
    public boolean deleteRequested;
    public CustomViewPager viewPager;
    public int startPosition;
    public FullImageAdapter imageAdapter;
    public ArrayList<AllFileModel> fileList;
    /**
     * imageCount is the list size at launch; together with minRandom it bounds the random number
     * logged on page changes.
     */
    public int imageCount, minRandom = 1;
    /**
     * Log tag for handleBackPressed; it holds the name of ImageActivity, not of this class.
     */
    public static final String IMAGE_ACTIVITY_NAME = ImageActivity.class.getCanonicalName();


    /**
     * Must run after setContentView, since each lookup needs the inflated layout; the three
     * buttons get their handlers here.
     */
    public void initViews() {
        mainLinear = findViewById(R.id.main_linear);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.imgBack);
        shareButton = findViewById(R.id.imgShare);
        deleteButton = findViewById(R.id.imgDelete);
        titleText = findViewById(R.id.txtTitle);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                IntruderImageActivity.this.finish();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing is shared when the list is missing or empty, because there is then no
                // current file to read.
                if (IntruderImageActivity.this.fileList != null && IntruderImageActivity.this.fileList.size() > 0) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The file under the pager's current item is wrapped as a content URI; the
                    // authority, the package name plus ".contentprovider", has to match a
                    // FileProvider declared for this package.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(IntruderImageActivity.this, getPackageName() + ".contentprovider", new File(((AllFileModel) IntruderImageActivity.this.fileList.get(IntruderImageActivity.this.viewPager.getCurrentItem())).file_Path)));
                    shareIntent.setType("image/*");
                    // If no app can take ACTION_SEND, startActivity throws, and the user sees a
                    // toast instead of a crash.
                    try {
                        IntruderImageActivity.this.startActivity(shareIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(IntruderImageActivity.this, "No Application found to perform this action.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public ArrayList<AllFileModel> files;

            public void onClick(View v) {
                this.files = IntruderImageActivity.this.fileList;
                if (this.files != null && IntruderImageActivity.this.fileList.size() > 0) {
                    IntruderImageActivity.this.showDeleteDialog();
                }
            }
        });
    }

    public void handleBackPressed() {

        // With the remote flag at 1, the interstitial is shown first and onBackPressed runs from
        // its callback; any other value goes back at once. In both cases an exception from
        // onBackPressed is only logged.
        if (RemoteConfig.getShowAdsOnOpenFiles() == 1) {

            AdsManager.getInstance(this).showInterstitial(new Runnable() {
                @Override
                public void run() {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        Log.d(IMAGE_ACTIVITY_NAME, e.toString());
                    }
                }
            }, "15", "show_full_img");
        } else {
            try {
                onBackPressed();
            } catch (Exception e) {
                Log.d(IMAGE_ACTIVITY_NAME, e.toString());
            }
        }
    }

    public final void showDeleteDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_delete_new);
        // Back and outside touches cannot cancel the dialog, so it only closes through Yes or No.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Throws NullPointerException here if the dialog has no window, before the layout and
        // background calls below use it.
        Objects.requireNonNull(dialog.getWindow());
        // Full width and as tall as its content; the transparent background leaves only the
        // layout's own drawing visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button buttonYes = dialog.findViewById(R.id.btn_yes);
        Button buttonNo = dialog.findViewById(R.id.btn_no);

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteRequested = true;
                // The check for an empty list below relies on removeFile shrinking fileList
                // itself, the same list handed to setFiles in onCreate.
                imageAdapter.removeFile(fileList.get(viewPager.getCurrentItem()));
                Log.e("CHECKLIST", "onClick: image list size-->" + fileList.size());
                deleteRequested = true;
                if (fileList.size() == 0) {
                    finish();
                }
            }
        });


        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = getWindow();

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        setContentView(R.layout.activity_full_screen_image);

        initViews();


        if (getIntent().getExtras() != null) {
            // Both keys must match what the caller puts in the intent; the position falls back to
            // 0 when absent.
            this.fileList = (ArrayList) getIntent().getSerializableExtra("object");
            this.startPosition = getIntent().getIntExtra("position", 0);
            this.imageAdapter = new FullImageAdapter(this);
            this.viewPager.setAdapter(this.imageAdapter);
            if (this.fileList != null) {
                this.imageCount = this.fileList.size();
                this.imageAdapter.setFiles( this.fileList);
                // Called after setFiles so the pager already has the page it moves to.
                this.viewPager.setCurrentItem(this.startPosition);
            }
        }
        // Added after setCurrentItem, so the jump to the start page is not reported to it; the
        // title for that page is set below instead.
        this.viewPager.addOnPageChangeListener(new PageChangeListener());
        // The title starts with the file name of the start page. Later pages update it in onPageSelected.
        if (this.fileList != null) {
            this.titleText.setText(new File(((AllFileModel) this.fileList.get(this.startPosition)).file_Path).getName());
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key but back gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back goes through handleBackPressed so the ad check runs before leaving.
        handleBackPressed();
        return false;
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int i) {
            if (IntruderImageActivity.this.fileList != null && IntruderImageActivity.this.fileList.size() > 0) {
                IntruderImageActivity.this.titleText.setText(new File(((AllFileModel) IntruderImageActivity.this.fileList.get(IntruderImageActivity.this.viewPager.getCurrentItem())).file_Path).getName());
                if (IntruderImageActivity.this.imageCount != 0) {
                    // The logged value lies in the range from minRandom up to but not including
                    // imageCount: with 5 images, nextInt(4) + 1 gives 1 to 4.
                    Log.e("random number", "" + (new Random().nextInt(IntruderImageActivity.this.imageCount - IntruderImageActivity.this.minRandom) + IntruderImageActivity.this.minRandom));
                }
            }
        }
    }

}
