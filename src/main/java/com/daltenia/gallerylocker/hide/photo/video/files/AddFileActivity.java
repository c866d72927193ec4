/*
 * Lets the user browse external storage and pick document files to move into a hidden folder,
 * which arrives as the "folder_model" intent extra. onCreate reads that model, then initViews and
 * loadDirectory show the current directory's subfolders followed by its documents through one
 * merged adapter. A list position below folders.size() is therefore a folder, and any higher
 * position is a document. Folder taps move down and back presses move up until the storage root is
 * reached. Checked names go through updateFileSelection into selectedFiles, which survives
 * directory changes. The hide button passes selectedFiles to MoveFiles, and a HideFinishedEvent
 * received over EventBus between onStart and onStop opens the target folder's screen.
 */
package com.daltenia.gallerylocker.hide.photo.video.files;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.database.DatabaseHelper;
import app.database.FolderDao;
import comparator.FileComparator;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.base.ImageVideoAudioFolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.CustomOnClickListener;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;

import merge.MergeAdapter;

import launcher.ActivityLauncher;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

import events.CreatedFolderEvent;
import events.HideFinishedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.DirectoryListAdapter;
import adapters.FileListAdapter;

public class AddFileActivity extends BaseActivity {

    /**
     * Index-aligned with folderNames, and rebuilt on every loadDirectory call.
     */
    public ArrayList<File> folders = new ArrayList<>();

    /**
     * True while the select-all menu action is in effect. loadDirectory clears it, so a newly
     * opened directory never starts fully selected.
     */
    public Boolean allSelected = false;
    public String choiceMode;
    public FolderModel folderModel;
    public ListView listView;
    /**
     * Saved together with savedScrollOffset just before moving into a folder, and restored by
     * onBackPressed. Only the latest descent is kept, so every back press restores those same
     * values.
     */
    public int savedScrollPosition = 0;
    public static final Pattern pathSeparatorPattern = Pattern.compile("/");
    /**
     * Navigation starts at the external storage root, which onBackPressed treats as the top level.
     */
    public File currentDirectory = new File("" + Environment.getExternalStorageDirectory());
    public LinearLayout adsLayout;

    public AddFileActivity() {
    }

    public Boolean selectAllSnapshot = false;
    public int savedScrollOffset = 0;
    public ArrayList<String> folderNames = new ArrayList();
    public ArrayList<File> documentFiles = new ArrayList<>();
    public ArrayList<String> documentNames = new ArrayList<>();
    /**
     * Files chosen for hiding. loadDirectory does not clear this list, so files picked in one
     * directory stay selected after moving to another.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public TextView folderNameView;
    public ToolbarTitle addFileToolbar;


    /**
     * folderModel must already be set, because its folder_name is read here; onCreate assigns it
     * first. A "choiceMode" extra with any value switches the list to single choice.
     */
    public final void initViews() {
        if (getIntent().getExtras() != null) {
            choiceMode = getIntent().getStringExtra("choiceMode");
        }

        listView = findViewById(R.id.directorySelectionList);
        if (choiceMode != null) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        }
        listView.setOnItemClickListener(new DirectoryClickListener());
        bannerLayout= findViewById(R.id.btn_hide);
        // The hide button starts disabled. updateFileSelection and onBackPressed enable it once
        // selectedFiles is non-empty.
        bannerLayout.setEnabled(false);
        folderNameView = findViewById(R.id.folder_name);
        folderNameView.setText(folderModel.folder_name);
        folderContainer= findViewById(R.id.fragment_folder_constr);
        trashLayout= findViewById(R.id.selected_folder_constr);
        trashLayout.setOnClickListener(new CustomOnClickListener(this,folderModel));
        loadDirectory();
        addFileToolbar = findViewById(R.id.toolbar);
    }

    public void hideFiles() {
        Log.e("CHECKFILE", "hide_files: selected files-->"+selectedFiles.size() );
        FirebaseConstants.getInstance().log_Firebase_Event("13", "hide_file");
        // MoveFiles receives the selection, the target folder and a message string.
        // allFilesHidedEvent handles what happens after hiding finishes.
        MoveFiles.getInstance().hideFile(selectedFiles,folderModel, this, getString(R.string.please_select_at_least_one_file));
    }


    /**
     * Adapter order matters: directory rows come first, then document rows. For example, with 3
     * folders and 4 documents, positions 0 to 2 are folders and 3 to 6 are documents.
     * DirectoryClickListener and the select-all loop both rely on this layout.
     */
    public void setupAdapter() {
        DirectoryListAdapter directoryListAdapter = new DirectoryListAdapter(this, (String[]) this.folderNames.toArray(new String[this.folderNames.size()]), this.currentDirectory.getPath());
        FileListAdapter fileListAdapter = new FileListAdapter(this, (String[]) this.documentNames.toArray(new String[this.documentNames.size()]), this.currentDirectory.getPath());
        MergeAdapter mergeAdapter = new MergeAdapter();
        mergeAdapter.addAdapter(directoryListAdapter);
        mergeAdapter.addAdapter(fileListAdapter);
        this.listView.setAdapter(mergeAdapter);
    }

    public void loadDirectory() {
        // A select-all still active from the previous directory is undone through toggleSelection
        // before the lists are rebuilt.
        if (this.allSelected) {
            this.allSelected = false;
            toggleSelection();
        }
        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile();
            }
        };

        File[] listFiles = this.currentDirectory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zeta" sorts
        // before "alpha" because 'Z' is 90 and 'a' is 97.
        if (listFiles != null && listFiles.length > 1) {
            Arrays.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    return file.getName().compareTo(file2.getName());
                }
            });
        }
        this.folders = new ArrayList<>();
        this.folderNames = new ArrayList();
        if (listFiles != null) {
            for (File file : listFiles) {
                // Folder names starting with a dot are skipped.
                if (!String.valueOf(file.getName().charAt(0)).equals(".")) {
                    this.folders.add(file);
                    this.folderNames.add(file.getName());
                }
            }
        }
        listFiles = this.currentDirectory.listFiles(fileFilter);
        if (listFiles != null && listFiles.length > 1) {
            Arrays.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    return file.getName().compareTo(file2.getName());
                }
            });
        }
        this.documentFiles = new ArrayList<>();
        this.documentNames = new ArrayList<>();
        // listFiles returns null when the path is not a directory or an I/O error occurs. In that
        // case the document list stays empty.
        int length = listFiles != null ? listFiles.length : 0;
        int i = 0;
        while (i < length) {
            File file = listFiles[i];
            // These suffix checks are case-sensitive, so "report.pdf" is listed but "REPORT.PDF"
            // is not.
            if (file.getAbsolutePath().endsWith(".pps") || file.getAbsolutePath().endsWith(".ppt") || file.getAbsolutePath().endsWith(".pptx") || file.getAbsolutePath().endsWith(".xls") || file.getAbsolutePath().endsWith(".xlsx") || file.getAbsolutePath().endsWith(".pdf") || file.getAbsolutePath().endsWith(".doc") || file.getAbsolutePath().endsWith(".docx") || file.getAbsolutePath().endsWith(".rtf") || file.getAbsolutePath().endsWith(".txt")) {
                this.documentFiles.add(file);
            }
            i++;
        }
        if (this.documentFiles.size() > 0) {
            // FileComparator reorders documentFiles before the names are collected. This keeps
            // documentNames index-aligned with documentFiles rather than with the name-sorted
            // array.
            Collections.sort(this.documentFiles, new FileComparator());
            for (File file : this.documentFiles) {
                if (file.getName() != null) {
                    this.documentNames.add(file.getName());
                }
            }
        }
        // The trash and select-menu controls are enabled only when this directory holds at least
        // one document; folders alone do not count.
        if (this.documentFiles.size() > 0) {
            setTrashEnabled(true);
            setSelectMenuVisible(true);
        } else {
            setTrashEnabled(false);
            setSelectMenuVisible(false);
        }
        setupAdapter();
        setTitle(this.currentDirectory.getName());
    }

    /**
     * Matches by name only among the current directory's documents, and since names in one
     * directory are unique, at most one file matches. The contains check stops a file from being
     * added twice if it is checked again; unchecking removes it. The hide button state reflects
     * the whole selection, including files picked in other directories.
     */
    public void updateFileSelection(boolean isChecked, String fileName) {
        if (isChecked) {
            int x = 0;
            while (x < documentFiles.size()) {
                if (documentFiles.get(x).getName().equals(fileName)) {
                    if (!selectedFiles.contains(documentFiles.get(x))) {
                        selectedFiles.add(documentFiles.get(x));
                    }
                    Log.e("FILESELECTED ", fileName);
                }
                x++;
            }


        } else {
            for (int i = 0; i < documentFiles.size(); i++) {
                if (documentFiles.get(i).getName().equals(fileName)) {
                    selectedFiles.remove(documentFiles.get(i));
                    Log.e("FILE REMOVED ", fileName);

                }
            }
        }
        bannerLayout.setEnabled(selectedFiles.size() > 0);
    }

    public final void setupToolbar() {
        setSupportActionBar(addFileToolbar);
        getSupportActionBar().setTitle(getString(R.string.select_file));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBackIcon(R.drawable.ic_back_new);
    }

    /**
     * Runs on the main thread. The Runnable passed to showInterstitial re-reads the folder from
     * the database by type and name, opens ImageVideoAudioFolderActivity with that fresh model and
     * finishes this screen. If any exception occurs, it is logged and this activity stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allFilesHidedEvent(HideFinishedEvent hideFinishedEvent) {
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    FolderModel _folderModel = new FolderModel(FolderDao.getInstance().getFolderByTypeAndName(folderModel.folder_type, folderModel.folder_name,
                            DatabaseHelper.getInstance().getWritableDatabase()));
                    Intent intent = new Intent(AddFileActivity.this, ImageVideoAudioFolderActivity.class);
                    intent.putExtra("folder_model", _folderModel);
                    startActivity(intent);
                    BaseUtils.getInstance().swipeFromTopBetweenActivities(AddFileActivity.this);
                    finish();
                } catch (Exception e) {
                    Log.d("FileSelection", e.toString());
                }
            }
        }, "13", "hide_file");

    }

    /**
     * Replaces the hide target with the newly created folder, so later hides go there, then slides
     * the folder panel away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent createdFolderEvent) {
        folderModel = createdFolderEvent.getFolderModel();
        folderNameView.setText(folderModel.folder_name);
        AnimationUtils.getInstance().slideDown(folderContainer);

    }

    // A touch outside the open folder panel closes it and is consumed.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View container = this.folderContainer;
        if (container != null && container.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            this.folderContainer.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                AnimationUtils.getInstance().slideDown(this.folderContainer);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_file_selection);
        this.baseContext = this;
        // This must run before initViews, which reads folderModel.
        this.folderModel = (FolderModel) getIntent().getSerializableExtra("folder_model");
        initViews();
        adsLayout = findViewById(R.id.lrAds);
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(AddFileActivity.this);
        }
        setupToolbar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_menu, menu);
        this.menuItemSelect = menu.findItem(R.id.item_select);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.item_select) {
            int i;
            int file_count;
            // Document rows start at position folders.size(), so folder rows are never checked.
            // When selecting, toggleSelection is called before rows are checked; when deselecting,
            // rows are unchecked first and toggleSelection is called afterwards.
            if (!this.allSelected) {
                toggleSelection();
                file_count = this.folders.size();
                for (i = file_count; i < this.listView.getCount(); i++) {
                    this.listView.setItemChecked(i, true);
                }

                this.allSelected = true;
            } else {
                file_count = this.folders.size();
                for (i = file_count; i < this.listView.getCount(); i++) {
                    this.listView.setItemChecked(i, false);
                }

                this.allSelected = false;
                toggleSelection();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        try {
            // File.equals compares path strings, and currentDirectory was built from the same
            // storage path. Reaching the root therefore leaves the activity instead of moving
            // further up.
            if (this.currentDirectory.equals(Environment.getExternalStorageDirectory())) {
                super.onBackPressed();
                BaseUtils.getInstance().swipeFromTopBetweenActivities(this);
                return;
            }
            // After moving to the parent, the scroll position saved on the latest descent is
            // restored and the hide button is re-checked against the whole selection.
            this.currentDirectory = this.currentDirectory.getParentFile();
            loadDirectory();
            this.listView.setSelectionFromTop(this.savedScrollPosition, this.savedScrollOffset);
            bannerLayout.setEnabled(selectedFiles.size() > 0);
        } catch (Throwable th) {
        }
    }

    public void hideClick(View view) {
        hideFiles();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout, this);
        AdsManager.getInstance(this).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // Ads are torn down on every pause. onResume adds the banner again.
        AdsManager.getInstance(this).onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber that is already registered registers again, so
        // registration is guarded. Events are delivered only between onStart and onStop.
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


    /**
     * Acts only on folder rows. Taps at positions equal to or beyond folders.size() are document
     * rows and leave the directory unchanged.
     */
    public class DirectoryClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The scroll state is saved before the new directory loads so that onBackPressed can
            // restore it. When no child is visible, the offset is 0.
            AddFileActivity.this.savedScrollPosition = AddFileActivity.this.listView.getFirstVisiblePosition();
            View childAt = AddFileActivity.this.listView.getChildAt(0);
            AddFileActivity.this.savedScrollOffset = childAt != null ? childAt.getTop() : 0;
            // If loading throws, the list is loaded again for currentDirectory.
            try {
                if (position < AddFileActivity.this.folders.size()) {
                    AddFileActivity.this.currentDirectory = AddFileActivity.this.folders.get(position);
                    AddFileActivity.this.loadDirectory();
                }
            } catch (Throwable th) {
                AddFileActivity.this.currentDirectory = AddFileActivity.this.currentDirectory;
                AddFileActivity.this.loadDirectory();
            }
        }

    }

}
