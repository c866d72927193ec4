/*
 * Shows the stored notes in a RecyclerView fed by cursors from NoteDao, with search, a grid or
 * list layout and a selection mode for deleting. Each refresh runs a new query on the shared
 * DatabaseHelper and hands the cursor to the adapter through swapCursor. Only loadNotes builds a
 * new adapter, and it first runs from onCreateOptionsMenu, so until then the adapter is null and
 * the guarded handlers do nothing. EventBus events arrive on the main thread between onStart and
 * onStop, which register and unregister. Selection is kept in the database as a per-note flag, and
 * it is cleared with setAllNotesSelected(..., 0) on stop, on reload and when selection mode ends.
 */
package com.daltenia.gallerylocker.hide.photo.video.notes;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import launcher.ActivityLauncher;

import app.callbacks.TextCallback;

import app.database.DatabaseHelper;
import app.database.NoteDao;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil;
import com.github.ybq.android.spinkit.SpinKitView;

import notelist.NotesAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.ContextCompat;

import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.ReloadAdapterEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * As a TextCallback it receives search text in onTextReady and runs it as a query. Both search
 * listeners in initViews set searchCallback to this activity.
 */
public class NoteListActivity extends BaseActivity implements TextCallback {
    public String logTag = NoteListActivity.class.getCanonicalName();
    public LinearLayout adsContainer;
    public SpinKitView loader;

    @Override
    public void onTextReady(CharSequence text) {
        // String.valueOf turns a null CharSequence into the text "null" rather than throwing here.
        searchNotes(String.valueOf(text));
    }

    // Deletes the selected notes, then reloads the list and leaves selection mode.
    public final void refreshNotes() {
        if (adapter != null) {
            // Rows are deleted on the writable database before loadNotes runs, so the new cursor
            // no longer holds them. Because of the adapter guard, nothing is deleted before the
            // options menu has built the adapter.
            NoteDao.getInstance().deleteSelectedNotes(DatabaseHelper.getInstance().getWritableDatabase());
            loadNotes();
            deleteAllNotes();
        }
    }

    public Toolbar toolbar;
    public RecyclerView notesList;
    public NotesAdapter adapter;
    public final void initViews() {
        notesList = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        searchEditText = findViewById(R.id.editSearch);
        findContactsNotesBrowserViews(getWindow().getDecorView().findViewById(android.R.id.content));
        adsContainer = findViewById(R.id.lrAds);
        loader = findViewById(R.id.loader);
        // Ads show only when ActivityLauncher allows them; otherwise the container is set to GONE
        // so it takes no space in the layout.
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())){
            adsContainer.setVisibility(View.GONE);
        }else {
            ActivityLauncher.showAds(this);
        }

        // A touch swaps the toolbar title for the custom search view and registers this activity
        // as the search callback. Returning false lets the EditText still handle the touch itself.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                searchCallback = NoteListActivity.this;
                showSearch(searchEditText, false);
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // An emptied search field shows the full list again.
                if (searchEditText.getText().length() <= 0) {
                    startSearch(getString(R.string.notes));
                    // The full sorted list is queried directly. A cursor that is empty, or that
                    // arrives before the adapter exists, is closed and not swapped in, so the list
                    // keeps its last content.
                    Cursor cursor = NoteDao.getInstance().getSortedNotes(DatabaseHelper.getInstance().getReadableDatabase());
                    if (cursor != null && cursor.getCount() > 0 && adapter != null) {
                        // The saved notes layout is applied again before the cursor swap.
                        setLayoutMode(Constant.get_Notes_Layout(), notesList, 2);
                        adapter.swapCursor(cursor);
                    } else if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change, not just the first touch, enters search mode, so typing alone
                // also switches the toolbar.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                searchCallback = NoteListActivity.this;
                showSearch(searchEditText, false);
            }
        });
    }

    public void deleteAllNotes() {
        showLayoutAndRun(() -> {
            // Ending selection mode clears every note's selected flag (value 0) before the reload,
            // so the new adapter starts with nothing selected. The title is reset even when there
            // is no adapter yet.
            if (adapter != null) {
                adapter.setSelectionMode(false);
                NoteDao.getInstance().setAllNotesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
                loadNotes();
            }
            setTitleText(getString(R.string.notes));
        }, false, 5);
    }

    public final void searchNotes(String str) {
        // A search replaces only the adapter's cursor. The adapter is kept, so its selection mode
        // and the layout stay as they are.
        Cursor searchNotes = NoteDao.getInstance().searchNotes(str, DatabaseHelper.getInstance().getReadableDatabase());
        if (adapter != null) {
            adapter.swapCursor(searchNotes);
        }
    }

    public void loadNotes() {
        try {
            Cursor sortedNotes = NoteDao.getInstance().getSortedNotes(DatabaseHelper.getInstance().getReadableDatabase());
            // An empty table closes the cursor, hides the loader and shows the empty state. The
            // layout, sort and search setup below is skipped, so those menu items keep the
            // visibility they already had.
            if (sortedNotes.getCount() == 0) {
                sortedNotes.close();
                loader.setVisibility(View.GONE);
                showErrorState(notesList,this);
                return;
            }
            setLayoutMode(Constant.get_Notes_Layout(), notesList, 2);
            setSortMenuVisible(true);
            setSearchVisible(true);
            // The count is saved under "totalnote" only on a non-empty load, so an empty table
            // leaves the previous value stored.
            SharedPrefsUtil.save(this, "totalnote", sortedNotes.getCount());
            // Every load builds a new NotesAdapter, which is how a grid or list switch takes
            // effect. This also drops any selection mode the old adapter had.
            adapter = new NotesAdapter(this, sortedNotes);
            notesList.setAdapter(adapter);
            loader.setVisibility(View.GONE);
            hideErrorState(notesList);
        } catch (Exception e) {
            // Any exception here, such as a view or cursor that is null, is only logged, and the
            // list stays as it was.
            Log.d(logTag, e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent deleteFilesEvent) {
        refreshNotes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent longClickEvent) {
        // On a long press the menus are updated from the selected and the full cursors. The
        // adapter then enters selection mode and takes a fresh sorted cursor so its rows redraw.
        updateForFragment(null);
        if (adapter != null) {
            Cursor sortedNotes = NoteDao.getInstance().getSortedNotes(DatabaseHelper.getInstance().getReadableDatabase());
            updateMenuForCursors(NoteDao.getInstance().getSelectedNotes(DatabaseHelper.getInstance().getReadableDatabase()), sortedNotes, false);
            adapter.setSelectionMode(true);
            adapter.swapCursor(sortedNotes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataChangedEvent(DataChangedEvent dataChangedEvent) {
        // Only the cursor is replaced here; the layout and selection mode stay as they are.
        Cursor sortedNotes = NoteDao.getInstance().getSortedNotes(DatabaseHelper.getInstance().getReadableDatabase());
        if (adapter != null) {
            adapter.swapCursor(sortedNotes);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_contacts_notes);
        initViews();
    }


    public Menu optionsMenu;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The four menu item fields are bound before loadNotes runs below, because loadNotes
        // changes the visibility of the sort and search items.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.image_menu, menu);
        menuItemSelect = menu.findItem(R.id.item_select);
        menuItemSortBy = menu.findItem(R.id.item_edit);
        menuItemLayout = menu.findItem(R.id.item_grid);
        menuItemDelete = menu.findItem(R.id.item_list);

        loadNotes();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_delete:
                MoveFiles.getInstance().showDeleteAlertDialog(false,this,null);
                break;
            case R.id.item_edit:
                updateForFragment(null);
                if (adapter != null) {
                    adapter.setSelectionMode(true);
                    break;
                }
                break;
            case android.R.id.home:
                // In selection mode "home" only leaves selection mode.
                if (adapter == null || !adapter.selectionMode) {
                    goHome(this);
                    break;
                }
                deleteAllNotes();
                break;
            case R.id.item_grid:
                // The grid item saves layout 1 and the list item saves layout 2. loadNotes reads
                // the value back through setLayoutMode and builds a new adapter.
                Constant.set_Notes_Layout(1);
                loadNotes();
                break;
            case R.id.item_list:
                Constant.set_Notes_Layout(2);
                loadNotes();
                break;
            case R.id.item_select:
                updateSelectionMenus(this);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are torn down on every pause, and onResume adds the banner again.
        AdsManager.getInstance(this).onPause();
        AdsManager.getInstance(this).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout,this);
        AdsManager.getInstance(this).onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered checks keep a repeated onStart from registering twice, which EventBus
        // rejects with an exception, and keep onStop from unregistering an object that is not
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupToolbar(toolbar,null,getString(R.string.notes),false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen clears every selected flag in the database, so the next visit does
        // not start with old selections.
        NoteDao.getInstance().setAllNotesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent reloadAdapterEvent) {
        // A reload clears all selections first and turns off delete, rename and the select-all
        // icon, so the menu matches the cleared state.
        NoteDao.getInstance().setAllNotesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        setDeleteEnabled(false);
        setRenameEnabled(false);
        setSelectAllIcon(false);
        // With an empty search field the full sorted list comes back. Otherwise the current search
        // text is run again, so the reload keeps the filter.
        if (searchEditText.getText().toString().equals("")) {
            Cursor sortedNotes = NoteDao.getInstance().getSortedNotes(DatabaseHelper.getInstance().getReadableDatabase());
            if (adapter != null) {
                adapter.swapCursor(sortedNotes);
                return;
            }
            return;
        }
        Cursor searchNotes = NoteDao.getInstance().searchNotes(searchEditText.getText().toString(), DatabaseHelper.getInstance().getReadableDatabase());
        if (adapter != null) {
            adapter.swapCursor(searchNotes);
        }
    }
}
