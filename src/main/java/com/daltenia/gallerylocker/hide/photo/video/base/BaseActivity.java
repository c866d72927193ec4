/*
 * Provides a shared base for the app's screens: it keeps references to the toolbar menu items, the
 * bottom action sheets, the search field and the floating add button, and offers null-checked
 * helpers that show, hide, enable or disable them, so a screen can call any helper whichever of
 * these views it has actually set. The find*Views methods fill those references from a given view,
 * and each call replaces what an earlier call stored. Select-all state is kept twice: in the
 * selectionMode flag with its checkbox icon, and in per-row selected flags written through the
 * DAOs or on in-memory AllFileModel lists. The lifecycle methods apply the theme and screenshot
 * flag, create the hidden storage folders, manage the shake and flip sensor listeners, the screen
 * broadcast receiver and the EventBus registration, and ask for storage access once a password is
 * stored. The dialogs for folders, contacts and renames write through DatabaseHelper and then post
 * a reload or created-folder event 200 ms later.
 */
package com.daltenia.gallerylocker.hide.photo.video.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.bigimage.ImageActivity;
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserLinksActivity;
import com.daltenia.gallerylocker.hide.photo.video.contacts.ContactActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.AddFileActivity;
import com.daltenia.gallerylocker.hide.photo.video.folders.FolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.notes.NoteListActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.CustomConstraitLayout;
import com.daltenia.gallerylocker.hide.photo.video.utils.CustomOnClickListener;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.RemoteConfig;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.receiver.ScreenReceiver;
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.audios.AudioFilesFragment;
import app.hidden.fragment.FilesFromFolderFragment;
import app.hidden.fragment.AllHiddenFoldersFragment;
import app.callbacks.TextCallback;
import app.database.BrowserDao;
import app.database.ContactDao;
import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.database.NoteDao;
import app.database.PrefsDao;
import app.database.VaultFileDao;
import detail.DetailFragment;
import app.ui.folder.AllFilesFragment;
import events.CreatedFolderEvent;
import events.ReloadAdapterEvent;
import events.SettingsChangedEvent;
import app.media.ui.ImageListFragment;
import app.media.ui.ImageSource;
import launcher.ActivityLauncher;
import app.storage.StoragePaths;
import app.trashlist.TrashListFragment;
import app.folders.VideoListFragment;

public class BaseActivity extends AppCompatActivity {
    /**
     * Built in the constructor; onResume registers it only when an accelerometer was found and the
     * flip-lock setting is 1, and onStop unregisters it.
     */
    public SensorEventListener flipListener;
    /**
     * Boxed Boolean set to false in the constructor, so the unboxing in onResume and onStop never
     * sees null even on a device with no accelerometer.
     */
    public Boolean hasFlipSensor;

    /**
     * Created by registerShakeListener during onCreate; onPause unregisters this instance and
     * onResume registers the same instance again.
     */
    public SensorEventListener shakeListener;
    /**
     * Null until a screen assigns them; the helpers below check for null before touching an item,
     * except resetSelection, which requires menuItemSelect to be set.
     */
    public MenuItem menuItemAdd, menuItemSortBy, menuItemLayout, menuItemSearch, menuItemRename, menuItemDelete, menuItemSelect, menuItemMove;
    /**
     * Filled by createStorageDirs during onCreate with the absolute paths of the four hidden
     * storage directories.
     */
    public String audioDirPath, docsDirPath, imageDirPath, videoDirPath;
    public FloatingActionButton addButton;
    /**
     * Assigned by the find*Views methods, each of which overwrites what an earlier call stored, so
     * the buttons belong to the page set up last. setSortByEnabled acts on bannerLayout, and
     * onCreate recolours bannerLayout when it is set.
     */
    public CustomConstraitLayout deleteLayout, moveLayout, renameLayout, sortByLayout, unhideLayout, bannerLayout, restoreLayout, trashLayout;
    public EditText searchEditText;
    public LinearLayout mainLayout;
    public ConstraintLayout filesSheet, foldersSheet, contactsSheet, trashSheet, intruderSheet, folderContainer;
    /**
     * True while the select-all state is on; setSelectAllIcon writes it together with the checkbox
     * icon, and the toggle methods read it to choose between selecting and clearing every item.
     */
    public boolean selectionMode;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    /**
     * Together with filteredAcceleration and lastAcceleration this holds the shake filter state;
     * all three are reset in registerShakeListener and updated on each accelerometer event.
     */
    public float currentAcceleration;
    public DetailFragment detailFragment;
    public float filteredAcceleration;
    public float lastAcceleration;
    /**
     * sensorManager carries the shake listener and flipSensorManager supplies the flip sensor;
     * both come from getSystemService(SENSOR_SERVICE) in onCreate.
     */
    public SensorManager sensorManager, flipSensorManager;
    public Sensor flipSensor;
    public Context baseContext;

    /**
     * Created and registered at most once, in the first onResume, and unregistered in onDestroy.
     */
    public BroadcastReceiver screenReceiver;

    public ReviewInfo reviewInfo = null;

    /**
     * Tag used for the Log calls that record exceptions caught in this class.
     */
    public String logTag = BaseActivity.class.getCanonicalName();
    /**
     * Rebuilt by updateGridManager: three columns when the layout value is 1, one column
     * otherwise.
     */
    public StickyHeaderGridLayoutManager gridManager;

    /**
     * Must be set before text reaches a field passed to showSearch, because both of its listeners
     * call onTextReady without a null check.
     */
    public TextCallback searchCallback;

    /**
     * Time of the last accepted updateGridManager call; starting at 0 lets the first call through.
     */
    public long lastClickTime = 0;


    /**
     * Runs before onCreate, so it only prepares objects that need no context: the flag default and
     * the flip listener.
     */
    public BaseActivity() {
        hasFlipSensor = false;
        flipListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // values[2] is the z-axis acceleration: about +9.8 when the device lies face up
                // and about -9.8 face down, so a negative reading means the screen is facing down.
                float valueYaxis = event.values[2];
                // Written as a negated comparison, so a NaN reading also counts as face down.
                if (!(valueYaxis >= 0)) {

                    // The flip-action setting picks what happens: 1 closes the app and launches a
                    // chosen package, 2 closes it and views a chosen URI, and any other value only
                    // closes the app.
                    switch (Constant.get_flipAction()) {
                        case 1: {
                            // finishAffinity only asks for this task's activities to finish, so
                            // the lookup and startActivity below still run inside this callback.
                            finishAffinity();
                            String selectedApp = Constant.get_FlipActionApp();
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launcher entry; then a market details URI for
                            // that package is viewed instead.
                            Intent intent = getPackageManager().getLaunchIntentForPackage(selectedApp);
                            if (intent == null) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selectedApp));
                            }
                            startActivity(intent);
                            break;
                        }
                        case 2: {
                            String selectedApp = Constant.get_FlipActionApp();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedApp));
                            // Below Android R the viewer intent starts in a fresh, cleared task
                            // through these flags; from R on it is started without them.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            startActivity(intent);
                            // Here the viewer is started first and the app's activities are
                            // finished afterwards.
                            finishAffinity();
                            break;
                        }
                        default: {
                            finishAffinity();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
    }

    /**
     * Looks the contacts, notes and browser controls up inside v; a view missing from that layout
     * stays null, gets no listener and is skipped later by the null-checked helpers. Every
     * listener gets a CustomOnClickListener with a null folder.
     */
    public void findContactsNotesBrowserViews(View v) {
        addButton = v.findViewById(R.id.fab_add_contacts_note);
        if (addButton != null) addButton.setOnClickListener(new CustomOnClickListener(this, null));
        contactsSheet = v.findViewById(R.id.bottom_sheet_contacts_notes_browser);
        deleteLayout = v.findViewById(R.id.delete);
        renameLayout = v.findViewById(R.id.rename);
        sortByLayout = v.findViewById(R.id.sortBy);
        if (renameLayout != null) renameLayout.setOnClickListener(new CustomOnClickListener(this, null));
        if (deleteLayout != null) deleteLayout.setOnClickListener(new CustomOnClickListener(this, null));
        if (sortByLayout != null) sortByLayout.setOnClickListener(new CustomOnClickListener(this, null));

    }

    /**
     * Toggles the contact sheet
     */
    public void toggleContactsSheet(boolean show) {
        // Does nothing until findContactsNotesBrowserViews has found the sheet. Delete and rename,
        // and through setDeleteEnabled also unhide and move, are disabled on each toggle. On show
        // the sheet is made INVISIBLE before slideUp and the add button slides the other way; on
        // hide the two animations swap.
        if (contactsSheet != null) {
            setDeleteEnabled(false);
            setRenameEnabled(false);
            if (show) {
                contactsSheet.setVisibility(View.INVISIBLE);
                AnimationUtils.getInstance().slideUp(contactsSheet);
                AnimationUtils.getInstance().slideDown(addButton);
            } else {
                AnimationUtils.getInstance().slideDown(contactsSheet);
                AnimationUtils.getInstance().slideUp(addButton);
            }
        }
    }

    /**
     * Sets sort menu visible
     */
    public void setSortMenuVisible(boolean show) {
        // A null menu item, as before the menu exists, makes this a no-op.
        if (menuItemSortBy != null) {
            menuItemSortBy.setVisible(show);
        }
    }


    /**
     * Resets selection mode
     */
    public void resetSelection() {
        // Unlike the null-checked helpers, this requires menuItemSelect to be set; it writes the
        // unchecked icon and clears selectionMode directly instead of going through
        // setSelectAllIcon.
        setSortByEnabled(false);
        menuItemSelect.setIcon(R.drawable.ic_unchecked_checkbox);
        selectionMode = false;
    }

    /**
     * Toggles the rename, delete etc. buttons
     */
    public void updateMenuForCursors(Cursor folders_cursor, Cursor allFolders_cursor, boolean hidden) {
        // folders_cursor holds the selected rows and allFolders_cursor all rows; the two counts
        // decide which actions are on. In the hidden branch a full selection is one less than the
        // total, so with 5 rows and 4 selected, 4 == 5 - 1 checks the select-all icon, while the
        // other branch compares equal counts.
        if (hidden) {
            // If either cursor is null nothing changes and the previous button states stay.
            if (folders_cursor != null && allFolders_cursor != null) {
                if (folders_cursor.getCount() == 0) {
                    // setDeleteEnabled(false) also disables unhide and move, so an empty selection
                    // turns off every action button.
                    setDeleteEnabled(false);
                    setSelectAllIcon(false);
                    setRenameEnabled(false);
                } else if (folders_cursor.getCount() == 1) {
                    // A cursor starts before its first row, so it has to be moved to row 0 before
                    // getString can read it.
                    folders_cursor.moveToPosition(0);
                    try {
                        // getColumnIndexOrThrow throws when the column is missing; the catch below
                        // only logs, leaving the buttons as they were before this call.
                        String name = folders_cursor.getString(folders_cursor.getColumnIndexOrThrow("folder_name"));
                        // A single selected folder with one of these four default names can be
                        // neither renamed nor deleted.
                        if (name.equals("Default images")
                                || name.equals("Default videos")
                                || name.equals("Default audios")
                                || name.equals("Default files")) {
                            setRenameEnabled(false);
                            setDeleteEnabled(false);
                        } else {
                            setRenameEnabled(true);
                            setDeleteEnabled(true);
                            // setSearchVisible also clears and hides the search field, so
                            // selecting a folder ends any search in progress.
                            setSearchVisible(false);
                            // With one row selected, the icon is checked only when the total is
                            // two, e.g. 1 == 2 - 1.
                            if (folders_cursor.getCount() == allFolders_cursor.getCount() - 1) {
                                setSelectAllIcon(true);
                            } else {
                                setSelectAllIcon(false);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(logTag, e.toString());
                    }
                } else {
                    if (folders_cursor.getCount() == allFolders_cursor.getCount() - 1) {
                        // Both branches of the loop body set the same three states, so the result
                        // is delete on, rename off and the select-all icon checked whatever the
                        // names are; the loop ends at the first folder whose name is not a default
                        // one.
                        for (int i = 0; i < folders_cursor.getCount(); i++) {
                            folders_cursor.moveToPosition(i);
                            try {
                                // FolderModel is built straight from the cursor's current row; a
                                // read failure is logged and the loop moves to the next row.
                                FolderModel folder = new FolderModel(folders_cursor);
                                if (folder.folder_name.equals("Default images") || folder.folder_name.equals("Default videos") || folder.folder_name.equals("Default audios") || folder.folder_name.equals("Default files")) {
                                    setDeleteEnabled(true);
                                    setSelectAllIcon(true);
                                    setRenameEnabled(false);
                                } else {
                                    setDeleteEnabled(true);
                                    setSelectAllIcon(true);
                                    setRenameEnabled(false);
                                    break;
                                }
                            } catch (Exception e) {
                                Log.d(logTag, e.toString());
                            }
                        }
                    } else {
                        // As above, but for a partial selection the select-all icon stays
                        // unchecked.
                        for (int i = 0; i < folders_cursor.getCount(); i++) {
                            folders_cursor.moveToPosition(i);
                            try {
                                FolderModel folder = new FolderModel(folders_cursor);
                                if (folder.folder_name.equals("Default images")
                                        || folder.folder_name.equals("Default videos")
                                        || folder.folder_name.equals("Default audios")
                                        || folder.folder_name.equals("Default files")) {
                                    setDeleteEnabled(true);
                                    setRenameEnabled(false);
                                    setSelectAllIcon(false);
                                } else {
                                    setDeleteEnabled(true);
                                    setRenameEnabled(false);
                                    setSelectAllIcon(false);
                                    break;
                                }
                            } catch (Exception e) {
                                Log.d(logTag, e.toString());
                            }
                        }
                    }
                }
            }
        } else {
            // In this branch no folder names are checked, and a full selection means equal counts,
            // e.g. 3 selected of 3.
            if (folders_cursor != null && allFolders_cursor != null) {
                if (folders_cursor.getCount() == 0) {
                    setDeleteEnabled(false);
                    setMoveEnabled(false);
                    setSelectAllIcon(false);
                    setRestoreEnabled(false);
                    setRenameEnabled(false);
                } else if (folders_cursor.getCount() == 1) {
                    setRenameEnabled(true);
                    // setDeleteEnabled(true) also enables unhide and move, so move ends up enabled
                    // for a single selection here as well.
                    setDeleteEnabled(true);
                    setRestoreEnabled(true);
                    setSearchVisible(false);
                    // With one row selected this is true only when the cursor of all rows also
                    // holds exactly one row.
                    if (folders_cursor.getCount() == allFolders_cursor.getCount()) {
                        setSelectAllIcon(true);
                    } else {
                        setSelectAllIcon(false);
                    }
                } else {
                    // Two or more selected rows: every bulk action except rename is on, and only
                    // the select-all icon depends on whether all rows are selected.
                    if (folders_cursor.getCount() == allFolders_cursor.getCount()) {
                        setSearchVisible(false);
                        setDeleteEnabled(true);
                        setMoveEnabled(true);
                        setRestoreEnabled(true);
                        setRenameEnabled(false);
                        setSelectAllIcon(true);
                    } else {
                        setSearchVisible(false);
                        setDeleteEnabled(true);
                        setMoveEnabled(true);
                        setRestoreEnabled(true);
                        setRenameEnabled(false);
                        setSelectAllIcon(false);
                    }
                }
            }
        }
    }

    /**
     * Needs both the menu item and the field; whatever the flag, the typed text is cleared and the
     * field hidden, so the field comes back only through showSearch.
     */
    public void setSearchVisible(boolean bool) {
        if (menuItemSearch != null && searchEditText != null) {
            menuItemSearch.setVisible(bool);
            searchEditText.getText().clear();
            searchEditText.setVisibility(View.GONE);
        }
    }

    public void applyScreenShotFlag() {
        // FLAG_SECURE keeps the window out of screenshots and recordings; the setting value 1 sets
        // it and any other value clears it. onCreate and onStart both call this, so a changed
        // setting applies when the screen comes back.
        if (Constant.get_ScreenShot_Prohibed() == 1) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Sets select menu visible
     */
    public void setSelectMenuVisible(boolean show) {
        if (menuItemSelect != null) {
            menuItemSelect.setVisible(show);
        }
    }

    /**
     * Toggles layout mode
     */
    public void setLayoutMode(int layout, RecyclerView recyclerView, int columns) {
        // Layout value 2 gives a vertical list, any other value a grid of the given column count.
        // In list mode the layout menu item is shown and in grid mode the delete item, so exactly
        // one of the two appears; a null RecyclerView still updates the menu items.
        if (layout == 2) {
            if (recyclerView != null) recyclerView.setLayoutManager(new LinearLayoutManager(this));
            setLayoutMenuVisible(true);
            setDeleteMenuVisible(false);

        } else {
            if (recyclerView != null) recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
            setLayoutMenuVisible(false);
            setDeleteMenuVisible(true);
        }
    }


    /**
     * Sets the select-all checkbox icon and remembers the state
     */
    public void setSelectAllIcon(boolean isFullySelected) {
        // If the menu item is not set, neither the icon nor selectionMode changes.
        if (menuItemSelect != null) {
            menuItemSelect.setIcon(isFullySelected ? R.drawable.ic_checked_checkbox : R.drawable.ic_unchecked_checkbox);
            selectionMode = isFullySelected;
        }
    }

    /**
     * From Android R on, the all-files access grant decides; below it, both the read and the write
     * runtime permissions must be granted.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Enables the move button
     */
    public void setMoveEnabled(boolean enabled) {
        if (moveLayout != null) {
            moveLayout.setEnabled(enabled);
        }

    }

    /**
     * Sets rename menu visible
     */
    public void setRenameMenuVisible(boolean layout) {
        if (menuItemRename != null) {
            menuItemRename.setVisible(layout);
        }
    }

    /**
     * Shows the error text and hides the list and most menus
     */
    public void showErrorState(RecyclerView recyclerView, Activity activity) {
        // The menu items are hidden first; if showTextError or the RecyclerView throws, for
        // example on a null list, the exception is only logged and the menus stay hidden.
        setSortMenuVisible(false);
        setLayoutMenuVisible(false);
        setDeleteMenuVisible(false);
        setRenameMenuVisible(false);
        setSortMenuVisible(false);
        setSearchVisible(false);
        setRenameMenuVisible(false);
        try {
            BaseUtils.getInstance().showTextError(activity);
            recyclerView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }
    }

    /**
     * Starts search
     */
    public void startSearch(String text) {
        // Requires searchEditText to be set. The field is emptied, the keyboard hidden and the
        // query shown as the action bar title, and the sort item replaces the select item.
        searchEditText.getText().clear();
        setSelectMenuVisible(false);
        setSortMenuVisible(true);
        BaseUtils.getInstance().hideKeyboard(this, searchEditText);
        setTitleText(text);
        searchEditText.setCursorVisible(false);
    }

    /**
     * Updates selection
     */

    public void updateSelectionCount(ArrayList<AllFileModel> collection) {
        // Collects the paths of the selected items only to count them. With 4 items of which 4 are
        // selected, sort-by is enabled and the icon checked; with 4 items and 2 selected, the icon
        // is unchecked.
        ArrayList<String> arrayList = new ArrayList<>();
        for (AllFileModel allFile : collection) {
            if (allFile.isSelected) {
                arrayList.add(allFile.file_Path);
            }
        }
        if (arrayList.size() != 0) {
            setSortByEnabled(true);
        } else {
            setSortByEnabled(false);
            setSelectAllIcon(false);
        }
        // The last comparison settles the icon: an empty collection gives 0 == 0, so the icon ends
        // checked even after the unchecking just above.
        if (arrayList.size() == collection.size()) setSelectAllIcon(true);
        else setSelectAllIcon(false);

    }


    public void setSortByEnabled(boolean enabled) {
        // The sort-by state is stored on bannerLayout; nothing happens while it is null.
        if (bannerLayout != null) {
            bannerLayout.setEnabled(enabled);
        }
    }

    /**
     * Hides the error text and shows the list again
     */
    public void hideErrorState(RecyclerView recyclerView) {
        // Shows the list and restores the sort and rename items; as in showErrorState, any
        // exception is only logged.
        setSortMenuVisible(true);
        setRenameMenuVisible(true);
        try {
            BaseUtils.getInstance().hideTextError();
            recyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }
    }

    /**
     * Creates a folder
     */
    public void createFolder(String name, int type) {
        // The id is a name-based UUID made from the name's bytes, so the same name always yields
        // the same id whatever the type, unlike saveFolder, which uses a random id. Created and
        // updated timestamps both get the current time.
        DatabaseHelper.getInstance().saveFolder(new FolderModel(UUID.nameUUIDFromBytes(name.getBytes()).toString(), name, type, TimeUtils.getFormattedTimestamp(this, Calendar.getInstance().getTimeInMillis()), TimeUtils.getFormattedTimestamp(this, Calendar.getInstance().getTimeInMillis()), 0));

    }

    /**
     * Shows the rename dialog for a saved browser link or a note
     */
    public void showRenameDialog(BrowserModel model, NotesModel notesModel) {
        // Either a browser link or a note is passed; its content goes into the second field, which
        // is disabled, so only the title can be edited. If both are given, the note's text is
        // shown but the save takes the browser branch.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rename);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }

        ImageView close = dialog.findViewById(R.id.img_close);
        EditText title = dialog.findViewById(R.id.et_title);
        EditText link = dialog.findViewById(R.id.et_content);
        Button submit = dialog.findViewById(R.id.btn_submit);
        MainApp.getInstance().changeBackground(submit, false);
        // Stays empty for a note; for a link it keeps the title from before editing, which the
        // update uses to find the row.
        String original_title = "";
        if (model != null) {
            original_title = model.browser_link_Name;
            title.setText(original_title);
            link.setText(model.browser_link_Url);
        }
        if (notesModel != null) {
            title.setText(notesModel.note_Title);
            link.setText(notesModel.note_Content);
        }
        link.setEnabled(false);
        // A final copy is needed because original_title is reassigned, so the anonymous listener
        // cannot capture it directly.
        String finalOriginal_title = original_title;
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either field left empty only shows a toast and keeps the dialog open.
                if (link.getText().toString().equals("") || title.getText().toString().equals(""))
                    Toast.makeText(BaseActivity.this, "Fields required", Toast.LENGTH_SHORT).show();
                else {
                    Log.e("CHECKBROWSER", "onClick: model==>" + model);
                    if (model != null) {
                        // A new BrowserModel with the edited title, the unchanged URL and the
                        // current time replaces the row stored under the old title.
                        DatabaseHelper.getInstance().updateBrowserLink(new BrowserModel(title.getText().toString(), link.getText().toString(), Calendar.getInstance().getTimeInMillis(), 0), finalOriginal_title);
                    } else if (notesModel != null) {
                        // notesModel1 refers to the caller's object, not a copy, so the caller's
                        // note also gets the new title and update time.
                        NotesModel notesModel1 = notesModel;
                        notesModel1.note_Title = title.getText().toString();
                        notesModel1.note_Update_Date = Calendar.getInstance().getTimeInMillis();
                        DatabaseHelper.getInstance().saveNote(notesModel1, BaseActivity.this);
                    }
                    // Handler() binds to this thread's looper, so the ReloadAdapterEvent is posted
                    // on the UI thread 200 ms after the write.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ReloadAdapterEvent());

                        }
                    }, 200);
                    dialog.dismiss();
                }
            }
        });

        // Showing a dialog on an activity that is finishing can fail because its window is going
        // away, so it is skipped then.
        if (!isFinishing()) dialog.show();
    }


    /**
     * Prepares the menus and sheets for different fragments
     */
    public void updateForFragment(Fragment fragment) {
        // Every menu item except select is hidden first. A null fragment shows the files and
        // contacts sheets; image, video, audio and all-files list fragments show the files sheet;
        // the folder fragments show the folders sheet; the trash list shows the trash sheet; any
        // other fragment gets no sheet. A toggle whose sheet is null does nothing.
        setSortMenuVisible(false);
        setSelectMenuVisible(true);
        setAddMenuVisible(false);
        setLayoutMenuVisible(false);
        setDeleteMenuVisible(false);
        setRenameMenuVisible(false);
        setSearchVisible(false);
        setMoveMenuVisible(false);
        if(fragment == null) {
            toggleFilesSheet(true, false);
            toggleContactsSheet(true);
        }else {
            if (fragment instanceof ImageListFragment || fragment instanceof VideoListFragment || fragment instanceof AudioFilesFragment || fragment instanceof AllFilesFragment)
                toggleFilesSheet(true, false);
            else if (fragment instanceof ImageSource || fragment instanceof app.folders.HiddenFoldersFragment || fragment instanceof AllHiddenFoldersFragment || fragment instanceof app.ui.folder.HiddenFoldersFragment)
                toggleFoldersSheet(true);
            else if (fragment instanceof TrashListFragment)
                toggleTrashSheet(true);
        }

        try {
            // setBackIcon already skips a missing action bar; the try only guards against a
            // failure loading the drawable.
            setBackIcon(R.drawable.ic_back_new);

        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }

    }

    /**
     * The dialog cannot be dismissed by back or outside taps. OK opens this app's details page in
     * system settings; Cancel removes the task and ends the process with System.exit(0).
     */
    public void showPermissionDialog(final Activity activity) {
        String msg = getString(R.string.grant_storage_permission);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(msg).setIcon(R.drawable.ic_calculator).setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",
                                activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);

                    }
                }).setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
                finishAndRemoveTask();
                System.exit(0);
            }
        });

        AlertDialog permissionDialog = alertDialogBuilder.create();
        permissionDialog.show();
    }

    /**
     * With fromFolder set, the folder's files of folderType are moved to it by id and name once
     * the folder row is saved.
     */
    public void saveFolder(FolderModel folder, String name, int folderType, boolean fromFolder) {
        if (folder == null) {
            // A new folder gets a random id, so a folder renamed away from this name keeps its
            // own row, and its created and updated timestamps are both set to now. A rename keeps
            // the existing id and refreshes only the updated timestamp.
            folder = new FolderModel(UUID.randomUUID().toString(), name, folderType, TimeUtils.getFormattedTimestamp(this, Calendar.getInstance().getTimeInMillis()), TimeUtils.getFormattedTimestamp(this, Calendar.getInstance().getTimeInMillis()), 0);
            DatabaseHelper.getInstance().saveFolder(folder);
            if (fromFolder)
                VaultFileDao.getInstance().moveFilesToFolder(DatabaseHelper.getInstance().getWritableDatabase(), folderType, folder.folder_id, folder.folder_name);
        } else {
            // The passed model is changed in place, so the caller sees the new name and updated
            // time.
            folder.folder_name = name;
            folder.folder_updated = TimeUtils.getFormattedTimestamp(this, Calendar.getInstance().getTimeInMillis());
            DatabaseHelper.getInstance().saveFolder(folder);
            if (fromFolder)
                VaultFileDao.getInstance().moveFilesToFolder(DatabaseHelper.getInstance().getWritableDatabase(), folderType, folder.folder_id, folder.folder_name);
        }
        // A final copy lets the delayed runnable capture the folder after the reassignment above;
        // CreatedFolderEvent is posted on the UI thread 200 ms after the save.
        FolderModel finalFolder = folder;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CreatedFolderEvent(finalFolder));

            }
        }, 200);
    }

    /**
     * Opens any folder depending on type
     */
    public void openFolder(FolderModel model, int positionToLoad) {
        // Folder type 4 opens AddFileActivity and every other type FolderActivity. The
        // "folders_type" extra carries positionToLoad rather than the folder's type, and the model
        // itself goes in "folder_model".
        Intent intent;
        if (model.folder_type == 4) {
            intent = new Intent(this, AddFileActivity.class);
        } else {
            intent = new Intent(this, FolderActivity.class);

        }
        intent.putExtra("folders_type", positionToLoad);
        intent.putExtra("folder_model", model);
        startActivity(intent);
        BaseUtils.getInstance().swipeFromBottomBetweenActivities(this);
    }

    /**
     * Enables the delete, unhide and move buttons
     */
    public void setDeleteEnabled(boolean enabled) {
        // Also sets unhide and move to the same value, so a caller that wants move in a different
        // state must call setMoveEnabled after this.
        if (deleteLayout != null) {
            deleteLayout.setEnabled(enabled);
        }

        setUnhideEnabled(enabled);
        setMoveEnabled(enabled);
    }

    /**
     * Open File
     */
    public void openFileWithIntent(String path, String type) {
        // Any exception, including the case where no app can handle the intent, ends in the "no
        // app found" toast.
        try {
            // A directory named TestFolder is created under public DCIM if it is missing, before
            // the open event is logged.
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "TestFolder";
            File myDir = new File(root);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            FirebaseConstants.getInstance().log_OpenedFiles_Count_Event();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), type);
            ActivityLauncher.launch(this, intent, false, "");
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show full image
     */
    public void openFullImage(int positionToLoad, String activityType, String folder_id) {
        // The receiving ImageActivity gets the start position, the calling screen's type string
        // and the folder id as extras.
        FirebaseConstants.getInstance().log_OpenedFiles_Count_Event();
        FirebaseConstants.getInstance().log_Firebase_Event("15", "show_full_img");
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("position", positionToLoad);
        intent.putExtra("activity", activityType);
        intent.putExtra("folder_id", folder_id);
        ActivityLauncher.launch(this, intent, false, "");


    }

    /**
     * Like the other set*Enabled helpers, this is a no-op while its layout is null.
     */
    public void setUnhideEnabled(boolean enabled) {
        if (unhideLayout != null) {
            unhideLayout.setEnabled(enabled);
        }
    }

    public void setRestoreEnabled(boolean enabled) {
        if (restoreLayout != null) {
            restoreLayout.setEnabled(enabled);
        }
    }

    /**
     * Final, so subclasses cannot replace it.
     */
    public final void setMoveMenuVisible(boolean layout) {
        if (menuItemMove != null) {
            menuItemMove.setVisible(layout);
        }

    }
    public void setRenameEnabled(boolean enabled) {
        if (renameLayout != null) {
            renameLayout.setEnabled(enabled);
        }
    }

    public void setTrashEnabled(boolean enabled) {
        if (trashLayout != null) {
            trashLayout.setEnabled(enabled);
        }
    }



    /**
     * Sets file sheet visibility
     */
    public void toggleFilesSheet(boolean show, boolean ignore) {
        // Delete and move are disabled on every call. Show: sheet VISIBLE, slides up, add button
        // slides down. Hide with ignore false: sheet GONE and add button slides up. Hide with
        // ignore true: sheet left as it is and only the add button slides down.
        if (filesSheet != null) {
            setDeleteEnabled(false);
            setMoveEnabled(false);
            if (show) {
                filesSheet.setVisibility(View.VISIBLE);
                AnimationUtils.getInstance().slideUp(filesSheet);
                AnimationUtils.getInstance().slideDown(addButton);
            } else if (!ignore) {
                filesSheet.setVisibility(View.GONE);
                AnimationUtils.getInstance().slideUp(addButton);
            } else {
                AnimationUtils.getInstance().slideDown(addButton);
            }
        }
    }

    /**
     * Assigns buttons for files page
     */
    public void findFilesViews(View v, FolderModel folderModel) {
        // Clearing foldersSheet makes later toggleFoldersSheet calls no-ops on a files page. Every
        // click listener gets the page's folderModel, which may be null.
        foldersSheet = null;
        addButton = v.findViewById(R.id.fab_add);
        setFabVisibility(View.VISIBLE);
        if (addButton != null) {
            addButton.setOnClickListener(new CustomOnClickListener(this, folderModel));
        }
        folderContainer = v.findViewById(R.id.fragment_folder_constr);
        filesSheet = v.findViewById(R.id.bottom_sheet_files);
        deleteLayout = v.findViewById(R.id.delete_files);
        moveLayout = v.findViewById(R.id.move_files);
        sortByLayout = v.findViewById(R.id.sortBy_files);
        unhideLayout = v.findViewById(R.id.unhide_files);

        if (moveLayout != null) moveLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
        if (deleteLayout != null) deleteLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
        if (sortByLayout != null) sortByLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
        if (unhideLayout != null) unhideLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
    }

    /**
     * Assigns buttons for folder page
     */
    public void findFoldersViews(View v) {
        // Clears filesSheet, the mirror of findFilesViews. Requires R.id.fab_add in v, since
        // addButton is used without a null check, and the button is then hidden with GONE.
        filesSheet = null;
        addButton = v.findViewById(R.id.fab_add);
        addButton.setOnClickListener(new CustomOnClickListener(this, null));
        setFabVisibility(View.GONE);
        foldersSheet = v.findViewById(R.id.bottom_sheet_folders);
        deleteLayout = v.findViewById(R.id.delete_folder);
        renameLayout = v.findViewById(R.id.rename_folder);
        sortByLayout = v.findViewById(R.id.sortBy_folder);
        if (renameLayout != null) renameLayout.setOnClickListener(new CustomOnClickListener(this, null));
        if (deleteLayout != null) deleteLayout.setOnClickListener(new CustomOnClickListener(this, null));
        if (sortByLayout != null) sortByLayout.setOnClickListener(new CustomOnClickListener(this, null));

    }

    /**
     * Creates the storage folders and remembers their paths
     */
    public void createStorageDirs() {
        // mkdirs results are not checked, so the four path fields are recorded even if a directory
        // could not be created.
        File imageDir = new File(StoragePaths.hiddenImagesDir);
        File videoDir = new File(StoragePaths.hiddenVideosDir);
        File audioDir = new File(StoragePaths.hiddenAudiosDir);
        File docDir = new File(StoragePaths.hiddenFilesDir);

        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        if (!docDir.exists()) {
            docDir.mkdirs();
        }
        imageDirPath = imageDir.getAbsolutePath();
        videoDirPath = videoDir.getAbsolutePath();
        audioDirPath = audioDir.getAbsolutePath();
        docsDirPath = docDir.getAbsolutePath();
    }

    /**
     * Assigns buttons for trash page
     */
    public void findTrashViews(View v, FolderModel folderModel) {
        // The add button is found here but gets no click listener, and the files and folders sheet
        // references are left as they were.
        addButton = v.findViewById(R.id.fab_add);
        folderContainer = v.findViewById(R.id.fragment_folder_constr);
        trashSheet = v.findViewById(R.id.bottom_sheet_trash);
        deleteLayout = v.findViewById(R.id.delete_files);
        restoreLayout = v.findViewById(R.id.restore_files);
        if (deleteLayout != null) deleteLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
        if (restoreLayout != null) restoreLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));

    }

    /**
     * Toggles the trash sheet
     */
    public void toggleTrashSheet(boolean show) {
        // Delete, unhide, move and restore are disabled on every toggle; as with the contacts
        // sheet, the sheet is made INVISIBLE before sliding up.
        if (trashSheet != null) {
            setDeleteEnabled(false);
            setRestoreEnabled(false);
            if (show) {
                trashSheet.setVisibility(View.INVISIBLE);
                AnimationUtils.getInstance().slideUp(trashSheet);
            } else {
                AnimationUtils.getInstance().slideDown(trashSheet);
            }
        }
    }

    /**
     * Opens search EditText and handles queries
     */
    public void showSearch(final EditText editText, boolean isHidden) {
        // Requires searchEditText to be set for the cursor change. For non-hidden content every
        // text change goes to searchCallback; for hidden content only a key-down of Enter or D-pad
        // centre does, and that key event is consumed.
        setLayoutMenuVisible(false);
        setDeleteMenuVisible(false);
        searchEditText.setCursorVisible(true);
        editText.setVisibility(View.VISIBLE);
        BaseUtils.getInstance().showKeyboard(editText, BaseActivity.this);
        if (!isHidden) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Fires on each keystroke, so the callback sees every intermediate string,
                    // e.g. "c", "ca", "cat".
                    searchCallback.onTextReady(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    //If the keyevent is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        searchCallback.onTextReady(editText.getText().toString());
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Closes the app when the device is shaken and shake lock is on
     */
    public void registerShakeListener() {
        // Each event computes the acceleration magnitude and adds its change to a filter that
        // decays by 0.9 per event. At rest the magnitude stays near 9.81 and the filter falls
        // toward 0; a jump from 9.81 to 20 adds about 10.2, which passes the threshold of 7.
        shakeListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                lastAcceleration = currentAcceleration;
                currentAcceleration = (float) Math.sqrt(x * x + y * y + z * z);
                float delta = currentAcceleration - lastAcceleration;
                filteredAcceleration = filteredAcceleration * 0.9f + delta;
                // Passing the threshold closes the task only when the shake-lock setting is 1;
                // otherwise the reading is ignored.
                if (filteredAcceleration > 7) {
                    if (Constant.getLockIfShake() == 1) {
                        finishAndRemoveTask();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Both readings start at standard gravity, so the first reading of a device at rest gives
        // a change near 0 rather than a 9.81 jump that would count as a shake.
        filteredAcceleration = 0.0f;
        currentAcceleration = SensorManager.GRAVITY_EARTH;
        lastAcceleration = SensorManager.GRAVITY_EARTH;
    }

    /**
     * Renames a default file to its default folder in the hidden storage
     */
    public void moveFileToHiddenFolder(File file) {
        // A null file or a name matching none of the four substrings does nothing. The match is by
        // substring, so "image_10.jpg" also contains "image_1". The target lives under the
        // external storage root in .hiddenphotocalculator, and the result of renameTo is not
        // checked.
        if (file != null) {
            File targetDir = null;
            // Only a name containing image_1, video_1, audio_1 or files_1 is moved.
            if (file.getName().contains("image_1")) {
                targetDir = new File(Environment.getExternalStorageDirectory() + File.separator + ".hiddenphotocalculator" + File.separator + "IMAGES", "Default images");
            } else if (file.getName().contains("video_1")) {
                targetDir = new File(Environment.getExternalStorageDirectory() + File.separator + ".hiddenphotocalculator" + File.separator + "VIDEOS", "Default videos");
            } else if (file.getName().contains("audio_1")) {
                targetDir = new File(Environment.getExternalStorageDirectory() + File.separator + ".hiddenphotocalculator" + File.separator + "AUDIOS", "Default audios");
            } else if (file.getName().contains("files_1")) {
                targetDir = new File(Environment.getExternalStorageDirectory() + File.separator + ".hiddenphotocalculator" + File.separator + "FILES", "Default files");
            }
            if (targetDir == null) return;
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            file.renameTo(targetDir);
        }
    }

    /**
     * Shows sort, hides the select item with an unchecked icon and resets the back icon;
     * selectionMode itself is left as it is.
     */
    public void resetSelectionMode() {
        setSortMenuVisible(true);
        if (menuItemSelect != null) {
            menuItemSelect.setVisible(false);
            menuItemSelect.setIcon(R.drawable.ic_unchecked_checkbox);
        }
        setBackIcon(R.drawable.ic_back_new);

    }

    /**
     * For a file page the layout setting comes from the namespace type (1 image, 2 video, 3 audio,
     * 4 file setting getters), for a folder page from the folder setting; a value of 1 shows the
     * delete item, anything else the layout item. This part needs both menu items set, while the
     * resets below run in any case.
     */
    public void showLayoutAndRun(Runnable runnable, boolean isFolder, int namespaceType) {
        if (menuItemLayout != null && menuItemDelete != null) {
            if (!isFolder) {
                if (namespaceType == 2) {
                    if (Constant.get_Video_Layout() == 1) {
                        setDeleteMenuVisible(true);
                        setLayoutMenuVisible(false);
                    } else {
                        setDeleteMenuVisible(false);
                        setLayoutMenuVisible(true);
                    }
                } else if (namespaceType == 1) {
                    if (Constant.get_Image_Layout() == 1) {
                        setDeleteMenuVisible(true);
                        setLayoutMenuVisible(false);
                    } else {
                        setDeleteMenuVisible(false);
                        setLayoutMenuVisible(true);
                    }
                } else if (namespaceType == 3) {
                    if (Constant.get_Audio_Layout() == 1) {
                        setDeleteMenuVisible(true);
                        setLayoutMenuVisible(false);
                    } else {
                        setDeleteMenuVisible(false);
                        setLayoutMenuVisible(true);
                    }
                } else if (namespaceType == 4) {
                    if (Constant.get_File_Layout() == 1) {
                        setDeleteMenuVisible(true);
                        setLayoutMenuVisible(false);
                    } else {
                        setDeleteMenuVisible(false);
                        setLayoutMenuVisible(true);
                    }
                }
            } else {
                if (Constant.get_Folder_Layout() == 1) {
                    setDeleteMenuVisible(true);
                    setLayoutMenuVisible(false);
                } else {
                    setDeleteMenuVisible(false);
                    setLayoutMenuVisible(true);
                }
            }
        }
        // Every sheet is hidden, selection is cleared through setSelectAllIcon and the browsing
        // menu items come back before the caller's runnable runs.
        toggleFoldersSheet(false);
        toggleContactsSheet(false);
        toggleTrashSheet(false);
        toggleFilesSheet(false, false);
        setSortMenuVisible(true);
        setSelectMenuVisible(false);
        setSelectAllIcon(false);
        setAddMenuVisible(true);
        setRenameMenuVisible(true);
        setSearchVisible(true);
        setBackIcon(R.drawable.ic_back_new);

        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // posts it there.
        runOnUiThread(runnable);
    }

    /**
     * The file is opened from the runnable passed to showInterstitial. The label joins "open_file"
     * with the MIME type, e.g. "open_filevideo/mp4".
     */
    public void openFileWithAd(String path, String type) {
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {

                    openFileWithIntent(path, type);
                } catch (Exception e) {
                    Toast.makeText(BaseActivity.this, BaseActivity.this.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
            }
        }, "21", "open_file" + type);

    }

    /**
     * Restarts activity without animation
     */
    public void restartActivity() {
        // Turning off the transition on both the start and the finish relaunches the same intent
        // without a visible animation.
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * A missing action bar makes the first call throw, which is only logged, so nothing in the
     * toolbar changes.
     */
    public void setTitleText(String message) {
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(message);
            setBackIcon(R.drawable.ic_back_new);
        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }
    }


    /**
     * Assigns buttons for intruder view page
     */
    public void findIntruderFilesViews(View v) {
        // Only the intruder sheet and its delete button are looked up; the delete listener gets no
        // folder.
        intruderSheet = v.findViewById(R.id.bottom_sheet_intruder);
        deleteLayout = v.findViewById(R.id.delete_files);
        if (deleteLayout != null) deleteLayout.setOnClickListener(new CustomOnClickListener(this, null));

    }

    /**
     * Selects everything for one fragment
     */
    public void toggleSelectAll(ArrayList<AllFileModel> files_arrayList) {
        // Works on an in-memory list: when select-all is off, every item is marked selected and
        // the bulk buttons are enabled; when it is on, every item is cleared and the buttons
        // disabled. A missing select item makes the call do nothing.
        if (menuItemSelect == null) return;
        if (!selectionMode) {
            setDeleteEnabled(true);
            setSelectAllIcon(true);
            MoveFiles.getInstance().selectAllItem(files_arrayList);
            selectionMode = true;
            setSortByEnabled(true);
        } else {
            setSelectAllIcon(false);
            MoveFiles.getInstance().unSelectAllItem(files_arrayList);
            selectionMode = false;
            setDeleteEnabled(false);
            setSortByEnabled(false);
        }
    }

    /**
     * Toggles the select-all state
     */
    public void toggleSelection() {
        // Flips only the icon, the flag and sort-by; no item's selected state changes, so callers
        // update the items themselves.
        if (menuItemSelect == null) return;
        if (!selectionMode) {
            setSelectAllIcon(true);
            selectionMode = true;
            setSortByEnabled(true);
        } else {
            setSelectAllIcon(false);
            selectionMode = false;
            setSortByEnabled(false);
        }
    }

    /**
     * Set selected contacts, note or browser into database
     */
    public void updateSelectionMenus(Activity activity) {
        // Selecting marks every row of the table that matches the activity's kind, then counts
        // selected rows in all three tables. Rename is enabled when any one table has exactly one
        // selected row, e.g. one note and no contacts or links.
        if (menuItemSelect == null) return;
        if (!selectionMode) {
            if (activity instanceof NoteListActivity)
                NoteDao.getInstance().setAllNotesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 1);
            else if (activity instanceof BrowserLinksActivity)
                BrowserDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 1);
            else if (activity instanceof ContactActivity)
                ContactDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 1);
            Cursor selectedContactCursor = ContactDao.getInstance().getSelectedContacts(DatabaseHelper.getInstance().getWritableDatabase());
            Cursor selectedNotesCursor = NoteDao.getInstance().getSelectedNotes(DatabaseHelper.getInstance().getWritableDatabase());
            Cursor selectedBrowserCursor = BrowserDao.getInstance().getSelectedLinks(DatabaseHelper.getInstance().getWritableDatabase());
            if (selectedContactCursor.getCount() > 0 || selectedNotesCursor.getCount() > 0 || selectedBrowserCursor.getCount() > 0) {
                setDeleteEnabled(true);
                if (selectedContactCursor.getCount() == 1 || selectedNotesCursor.getCount() == 1 || selectedBrowserCursor.getCount() == 1)
                    setRenameEnabled(true);
                else
                    setRenameEnabled(false);
                setMoveEnabled(true);
                setSelectAllIcon(true);
                setSearchVisible(false);
                setMoveMenuVisible(false);
            }
        } else {
            // Clearing resets the selected flag on the matching table and turns every bulk button
            // off.
            if (activity instanceof NoteListActivity)
                NoteDao.getInstance().setAllNotesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
            if (activity instanceof BrowserLinksActivity)
                BrowserDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
            else if (activity instanceof ContactActivity)
                ContactDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
            setSelectAllIcon(false);
            setRenameEnabled(false);
            setDeleteEnabled(false);
            setMoveEnabled(false);
        }
    }

    /**
     * Sets select all item into database
     */
    public void updateSelectionForFragment(Fragment fragment, String folder_id) {
        // Maps the fragment's class to a type number: types 1 to 4 mark the files of that type
        // inside folder_id, and the folder fragments mark every folder of a type. The counts are
        // then taken across all selected files and folders, and rename is allowed only when
        // exactly one folder is selected.
        if (menuItemSelect == null) return;
        if (!selectionMode) {
            setSearchVisible(false);
            if (fragment instanceof ImageListFragment || fragment instanceof app.media.ui.FolderFilesFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 1, 1, folder_id);
            } else if (fragment instanceof VideoListFragment || fragment instanceof app.folders.FolderFilesFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 2, 1, folder_id);
            } else if (fragment instanceof AudioFilesFragment || fragment instanceof FilesFromFolderFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 3, 1, folder_id);
            } else if (fragment instanceof AllFilesFragment || fragment instanceof app.ui.folder.FolderFilesFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 4, 1, folder_id);
            } else if (fragment instanceof ImageSource) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 1, 1);
            } else if (fragment instanceof app.folders.HiddenFoldersFragment) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 1);
            } else if (fragment instanceof AllHiddenFoldersFragment) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 1);
            } else if (fragment instanceof app.ui.folder.HiddenFoldersFragment) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 1);
            }
            Cursor files_folder = VaultFileDao.getInstance().getSelectedFiles(DatabaseHelper.getInstance().getWritableDatabase());
            Cursor folder = (FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getWritableDatabase()));
            if (files_folder != null && folder != null) {
                if (files_folder.getCount() > 0 || folder.getCount() > 0) {
                    setSelectAllIcon(true);
                    setDeleteEnabled(true);
                    if (folder.getCount() == 1) {
                        setRenameEnabled(true);
                    } else {
                        setRenameEnabled(false);
                    }
                    setMoveEnabled(true);
                    setRestoreEnabled(true);

                }
            }
        } else {
            // Clearing unmarks the same files or folders and turns off every bulk button and the
            // select-all icon.
            if (fragment instanceof ImageListFragment || fragment instanceof app.media.ui.FolderFilesFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 1, 0, folder_id);

            } else if (fragment instanceof VideoListFragment || fragment instanceof app.folders.FolderFilesFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0, folder_id);
            } else if (fragment instanceof AudioFilesFragment || fragment instanceof FilesFromFolderFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0, folder_id);
            } else if (fragment instanceof AllFilesFragment || fragment instanceof app.ui.folder.FolderFilesFragment) {
                VaultFileDao.getInstance().setFilesSelectedInFolder(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0, folder_id);
            } else if (fragment instanceof ImageSource)
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 1, 0);
            if (fragment instanceof app.folders.HiddenFoldersFragment) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 2, 0);
            } else if (fragment instanceof AllHiddenFoldersFragment) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 3, 0);
            } else if (fragment instanceof app.ui.folder.HiddenFoldersFragment) {
                FolderDao.getInstance().setAllFoldersSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), 4, 0);
            }
            setMoveEnabled(false);
            setDeleteEnabled(false);
            setRestoreEnabled(false);
            setRenameEnabled(false);
            setSelectAllIcon(false);

        }
    }

    //Starts home activity
    public void goHome(Activity activity) {
        try {
            ActivityLauncher.launch(this, new Intent(activity, NewHomeActivity.class), true, "");
            activity.finish();
            BaseUtils.getInstance().swipeBackBetweenActivities(activity);
            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
            FolderDao.getInstance().setAllFoldersSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }
    }

    /**
     * Needs an action bar; without one the call does nothing.
     */
    public void setBackIcon(int id) {
        if (getSupportActionBar() != null) {
            Drawable upArrow = ContextCompat.getDrawable(this, id);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * A non-null title switches the dialog to rename mode with the rename header and the old name
     * prefilled; null means adding a new contact. The dialog can only be closed by Cancel or a
     * successful save.
     */
    public void showAddContactDialog(String title, String text) {
        final boolean alert;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_contact_new);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        /*
         * Set width and height of dialog
         */
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView image = dialog.findViewById(R.id.image);
        TextView textView = dialog.findViewById(R.id.text);
        EditText top = dialog.findViewById(R.id.et_title);
        EditText content = dialog.findViewById(R.id.et_content);
        Button submit = dialog.findViewById(R.id.btn_submit);
        Button cancel = dialog.findViewById(R.id.btn_no);
        MainApp.getInstance().changeBackground(submit, false);
        String original_title = null;
        if (title != null) {
            image.setImageResource(R.drawable.ic_rename_header);
            textView.setText("Rename Contact");
            original_title = title;
            top.setText(title);
            alert = true;
        } else {
            alert = false;
        }
        if (text != null) {
            content.setText(text);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        String finalOriginal_title = original_title;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getText().toString().equals("") || top.getText().toString().equals(""))
                    Toast.makeText(BaseActivity.this, "Fields required", Toast.LENGTH_SHORT).show();
                else {
                    // Add mode saves a new ContactsModel; rename mode updates the row found by the
                    // old name. Both log the same event and post ReloadAdapterEvent 200 ms later.
                    if (!alert) {
                        DatabaseHelper.getInstance().saveContact(new ContactsModel(top.getText().toString(), content.getText().toString()), BaseActivity.this, finalOriginal_title);
                        FirebaseConstants.getInstance().log_Firebase_Event("2", "add_contact");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new ReloadAdapterEvent());

                            }
                        }, 200);

                    } else {
                        DatabaseHelper.getInstance().updateContact(finalOriginal_title, top.getText().toString(), content.getText().toString());
                        FirebaseConstants.getInstance().log_Firebase_Event("2", "add_contact");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new ReloadAdapterEvent());

                            }
                        }, 200);

                    }
                    dialog.dismiss();
                }
            }
        });

        if (!isFinishing()) dialog.show();
    }

    /**
     * With a model the dialog renames that folder and prefills its name, without one it creates a
     * folder of folderType; back and outside taps are ignored.
     */
    public void showAddFolderDialog(int folderType, FolderModel model, boolean fromFolder) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_folder_new);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        /*
         * Set width and height of dialog
         */
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button ok = dialog.findViewById(R.id.btn_yes);
        Button cancel = dialog.findViewById(R.id.btn_no);

        EditText editText = dialog.findViewById(R.id.et_folder_name);
        if (model != null) {
            editText.setText(model.folder_name);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(BaseActivity.this, "Fields required", Toast.LENGTH_SHORT).show();
                } else {
                    // A name that already exists for the same folder type, other than the renamed
                    // folder's own, is rejected with a toast. The dialog closes in either case.
                    Cursor folders_cursor = (FolderDao.getInstance().getFolderByTypeAndName(folderType, editText.getText().toString(), DatabaseHelper.getInstance().getWritableDatabase()));
                    // Renaming a folder to its own name is allowed because the name then equals
                    // model.folder_name.
                    if (folders_cursor != null && folders_cursor.getCount() > 0 && (model == null || !editText.getText().toString().equals(model.folder_name))) {
                        Toast.makeText(BaseActivity.this, "Folder name already exist", Toast.LENGTH_SHORT).show();
                    } else {
                        if (model != null) {
                            // The text is trimmed only when saved, e.g. "Trips " is stored as
                            // "Trips".
                            saveFolder(model, editText.getText().toString().trim(), folderType, fromFolder);
                        } else {
                            saveFolder(null, editText.getText().toString().trim(), folderType, fromFolder);
                        }
                    }
                    // After OK with a name, success or duplicate, the dialog closes and delete,
                    // rename, sort and add return to their no-selection state.
                    dialog.dismiss();
                    setDeleteEnabled(false);
                    setRenameEnabled(false);
                    setSortMenuVisible(true);
                    setAddMenuVisible(true);

                }
            }
        });

        dialog.show();
    }

    /**
     * Counts selected items in the list: none turns delete off and unchecks the icon, some of them
     * enables delete with an unchecked icon, all of them enables delete and checks the icon.
     */
    public void updateSelectionState(ArrayList<AllFileModel> files_arrayList) {
        List<String> arrayList = new ArrayList<String>();
        for (AllFileModel allFile : files_arrayList) {
            if (allFile.isSelected) {
                arrayList.add(allFile.file_Path);
            }
        }
        if (arrayList.size() == 0) {
            setSelectAllIcon(false);
            setDeleteEnabled(false);
        } else {
            if (arrayList.size() == files_arrayList.size()) {
                setSelectAllIcon(true);
                setDeleteEnabled(true);
            } else {
                setDeleteEnabled(true);
                setSelectAllIcon(false);
            }
        }
    }


    /**
     * Shows a confirmation dialog that goes back after an interstitial
     */
    public void showConfirmDialog(final Activity activity, String title, String message, String adPlacement, String adLabel) {
        // Yes shows an interstitial and, from its callback, goes back on the given activity and
        // dismisses the dialog; exceptions there are ignored. No only dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AdsManager.getInstance(activity).showInterstitial(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            activity.onBackPressed();
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }, adPlacement, adLabel);
            }
        });
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;

        dialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) dialog.show();
    }


    /**
     * Shows detail fragment.
     */
    public void showDetailFragment(int containerId, FolderModel model) {
        // Replaces whatever is in the container with a new DetailFragment for the folder's type;
        // making it the primary navigation fragment gives its child fragment manager the first
        // back-stack pop.
        DetailFragment fragment = new DetailFragment(model.folder_type);
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, "DETAILFRAGMENT_TAG").setPrimaryNavigationFragment(fragment).commit();

    }

    /**
     * Rebuilds the sticky grid layout manager and runs the callback, at most once a second
     */
    public void updateGridManager(int layout, Runnable runnable, Activity activity) {
        // Calls within one second of the last accepted one are dropped. With lastClickTime at 0
        // the first call passes; a call 500 ms later is ignored; one 1200 ms after the first
        // passes and builds a new manager.
        if (Calendar.getInstance().getTimeInMillis() - lastClickTime > 1000) {
            lastClickTime = Calendar.getInstance().getTimeInMillis();
            if (layout == 1) {
                gridManager = new StickyHeaderGridLayoutManager(3);
            } else {
                gridManager = new StickyHeaderGridLayoutManager(1);
            }
            runOnUiThread(runnable);
        }
    }

    /**
     * Sets fab visibility
     */
    public void setFabVisibility(int visible) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        if (addButton != null) addButton.setVisibility(visible);
    }

    /**
     * Sets add menu visible
     */
    public void setAddMenuVisible(boolean show) {
        if (menuItemAdd != null) {
            menuItemAdd.setVisible(show);
        }
    }

    /**
     * Sets layout menu visible
     */
    public void setLayoutMenuVisible(boolean show) {
        if (menuItemLayout != null) {
            menuItemLayout.setVisible(show);
        }
    }

    /**
     * Toggles the folders sheet
     */
    public void toggleFoldersSheet(boolean show) {
        // Unlike the contacts, trash and intruder sheets, this one is set VISIBLE before sliding
        // up and GONE right after slideDown starts.
        if (foldersSheet != null) {
            setDeleteEnabled(false);
            setRenameEnabled(false);
            if (show) {
                foldersSheet.setVisibility(View.VISIBLE);
                AnimationUtils.getInstance().slideUp(foldersSheet);
            } else {
                AnimationUtils.getInstance().slideDown(foldersSheet);
                foldersSheet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the intruder sheet
     */
    public void toggleIntruderSheet(boolean show) {
        // Disables delete and, through setDeleteEnabled, unhide and move on each toggle.
        if (intruderSheet != null) {
            setDeleteEnabled(false);
            if (show) {
                intruderSheet.setVisibility(View.INVISIBLE);
                AnimationUtils.getInstance().slideUp(intruderSheet);
            } else {
                AnimationUtils.getInstance().slideDown(intruderSheet);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so views created afterwards use it.
        setTheme(Constant.get_Theme());
        super.onCreate(savedInstanceState);

        applyScreenShotFlag();
        createStorageDirs();

        // Remote configuration is started on every creation of a screen built on this class.
        RemoteConfig.init(this);

        registerShakeListener();
        // Fields such as bannerLayout, addButton and tabLayout are usually set after this method
        // returns, so their colours are applied 50 ms later; any of them still null then is
        // skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bannerLayout != null) {
                    MainApp.getInstance().changeBackground(bannerLayout, false);
                }
                if (addButton != null) {
                    addButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                }
                if (tabLayout != null) {
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                }

            }
        }, 50);
        // The first accelerometer found becomes the flip sensor; an empty list leaves
        // hasFlipSensor false, so the flip listener is never registered.
        flipSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = flipSensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

        if (sensors.size() > 0) {
            hasFlipSensor = true;
            flipSensor = sensors.get(0);
        } else {
            hasFlipSensor = false;
        }


    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered only if onResume registered it.
        super.onDestroy();
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // sensorManager is always set here, since registerShakeListener runs in onCreate.
        AdsManager.getInstance(this).onPause();
        sensorManager.unregisterListener(shakeListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the storage request is granted, the app starts again from StartActivity. A denial shows
        // the dialog that either opens settings or quits.
        if (requestCode == Constant.REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(BaseActivity.this, StartActivity.class);
                startActivity(i);
                finish();
            } else {
                showPermissionDialog(this);
            }
        } else if (requestCode == Constant.REQUEST_CAMERA_PERMISSION) {
            // A denied camera permission only shows a toast; nothing else is blocked here.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.you_cant_app_without_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shake listener that onPause removed is registered again on each resume.
        ActivityLauncher.resume(this);
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // The flip listener is added only with a sensor present and the flip-lock setting at 1.
        if (hasFlipSensor && Constant.get_flipLock() == 1) {
            sensorManager.registerListener(flipListener, flipSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Screen on, screen off and user-present broadcasts all go to ScreenReceiver from the
        // first resume until the activity is destroyed, so a screen turned off after a pause
        // still reaches it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // The null check keeps it to a single registration across later resumes.
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            registerReceiver(screenReceiver, filter);
        }

    }

    /**
     * Asks for storage access once a password has been set
     */
    @Override
    public void onStart() {
        // Registering with EventBus twice throws, so registration is checked first. The storage
        // request is made only once a password is stored; from Android R the all-files access
        // screen for this package opens with request code 2296, with the general all-files screen
        // used if that intent fails, and onActivityResult handles the same code.
        try {
            super.onStart();
            applyScreenShotFlag();

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            try {
                if (!PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password")).isEmpty()) {
                    if (!hasStoragePermission()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                                startActivityForResult(intent, 2296);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 2296);
                            }
                        } else {
                            int result = ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                            // Returning here leaves onStart early once both permissions are
                            // already granted; super.onStart has already run.
                            if (result == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                                return;
                            //Ask for permissions if needed
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // This request code is handled in onRequestPermissionsResult.
                                // Runtime requests exist only from Android M onwards.
                                this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_STORAGE_PERMISSION);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(logTag, e.toString());
            }
        } catch (Exception e) {
            //Fine to do nothing.
        }
    }


    @Override
    public void onStop() {
        // Mirrors the EventBus registration in onStart; the flip listener is unregistered whenever
        // a sensor exists, whatever the setting.
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (hasFlipSensor) {
            flipSensorManager.unregisterListener(flipListener);
        }
    }

    /**
     * Delivered on the main thread; restarting runs onCreate again, so the theme and other
     * settings are applied anew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingsChangedEvent(SettingsChangedEvent event) {
        restartActivity();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * A null or empty title falls back to defaultTitle, and the back icon is the same for either
     * value of canGoBack. Any failure is logged as an error.
     */
    public void setupToolbar(Toolbar toolbar, String title, String defaultTitle, boolean canGoBack) {
        try {
            setSupportActionBar(toolbar); // Setting/replacing toolbar as the ActionBar
            if (title != null && !title.equals("")) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(title);
            } else {
                Objects.requireNonNull(getSupportActionBar()).setTitle(defaultTitle);
            }
            if (!canGoBack) {
                setBackIcon(R.drawable.ic_back_new);
            } else {
                setBackIcon(R.drawable.ic_back_new);
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }

    }

    /**
     * Shows or hides the delete menu item; the parameter is only the visibility.
     */
    public void setDeleteMenuVisible(boolean isFullySelected) {
        if (menuItemDelete != null) {
            menuItemDelete.setVisible(isFullySelected);
        }
    }

    /**
     * Selects or clears every stored file of namespace_type at once, across all folders, and sets
     * selectionMode and the icon directly rather than through setSelectAllIcon.
     */
    public void toggleSelectedItem(int namespace_type) {
        if (menuItemSelect == null) return;
        if (!selectionMode) {
            menuItemSelect.setIcon(R.drawable.ic_checked_checkbox);
            VaultFileDao.getInstance().setFilesSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), namespace_type, 1);
            setDeleteEnabled(true);
            setRenameEnabled(false);
            setMoveEnabled(true);
            setRestoreEnabled(true);
            selectionMode = true;
        } else {
            menuItemSelect.setIcon(R.drawable.ic_unchecked_checkbox);
            VaultFileDao.getInstance().setFilesSelectedByType(DatabaseHelper.getInstance().getWritableDatabase(), namespace_type, 0);
            setRenameEnabled(false);
            setDeleteEnabled(false);
            setRestoreEnabled(false);
            setMoveEnabled(false);

            selectionMode = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the code used by onStart's all-files access request is handled; if access is still
        // missing, a toast is shown and nothing else happens.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
