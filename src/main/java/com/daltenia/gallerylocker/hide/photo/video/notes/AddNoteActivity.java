/*
 * Lets the user write a new note or edit an existing one, chosen by the noteID intent extra read
 * in onCreate: with no extra, noteId stays null and the first save creates the note. loadNote
 * fills the inputs from the stored row before the activity starts listening for text changes.
 * After that, any edit enables Save and turns both inputs white, and each save greys Save again
 * and tints the text with the accent colour. OK with both fields filled saves behind an
 * interstitial and then opens the note list, while Save stays on this screen. The back key and the
 * home button both ask for exit confirmation.
 */
package com.daltenia.gallerylocker.hide.photo.video.notes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;

import app.database.DatabaseHelper;
import app.database.NoteDao;

import launcher.ActivityLauncher;

import java.util.Calendar;
import java.util.UUID;

public class AddNoteActivity extends BaseActivity implements TextWatcher {
    //Variables
    public LinearLayout adsLayout;
    /**
     * Null for a new note until the first save assigns a UUID; keeping that id means later saves
     * rewrite the same note instead of adding another.
     */
    public String noteId;
    public String tag = AddNoteActivity.class.getCanonicalName();
    public String dateFormat = "yyyy/MM/dd hh:mm:ss";
    public EditText titleInput;
    public EditText contentInput;
    public TextView lastUpdatedView;
    public TextView lastCreatedView;
    public MenuItem okMenuItem;
    public MenuItem saveMenuItem;
    /**
     * Shared by loadNote and saveNote, each of which opens it, reads what it needs and closes it
     * at once.
     */
    public Cursor currentCursor;

    /**
     * The null check covers calls made before onCreateOptionsMenu has created the item; an alpha
     * of 80 out of 255 dims the icon to show it is off.
     */
    public void disableSaveItem() {
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(false);
            saveMenuItem.getIcon().setAlpha(80);
        }
    }

    public void enableSaveItem() {
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
            saveMenuItem.getIcon().setAlpha(255);
        }
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        titleInput = findViewById(R.id.note_title_input);
        contentInput = findViewById(R.id.note_content_input);
        lastUpdatedView = findViewById(R.id.last_updated);
        lastCreatedView = findViewById(R.id.last_created);
        adsLayout = findViewById(R.id.lrAds);
        // The ad container is hidden unless ActivityLauncher says ads may be shown for this app
        // context.
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(AddNoteActivity.this);
        }
    }

    public void saveNote() {
        disableSaveItem();
        // Accent-coloured text marks the content as saved until onTextChanged turns it white
        // again.
        titleInput.setTextColor(getResources().getColor(R.color.colorAccent));
        contentInput.setTextColor(getResources().getColor(R.color.colorAccent));
        String title = titleInput.getText().toString();
        String content = contentInput.getText().toString();
        long updatedDateMillis = Calendar.getInstance().getTimeInMillis();
        long createdDateMillis;
        // A first save gives the note a fresh id and stamps its creation time with the current
        // time.
        if (noteId == null) {
            noteId = UUID.randomUUID().toString();
            createdDateMillis = Calendar.getInstance().getTimeInMillis();
        } else {
            // An existing note keeps its stored creation time, read from a cursor that getNoteById
            // must leave on the row; a note created at 1000 and saved at 5000 gets created 1000
            // and updated 5000.
            currentCursor = NoteDao.getInstance().getNoteById(noteId, DatabaseHelper.getInstance().getReadableDatabase());
            createdDateMillis = currentCursor.getLong(currentCursor.getColumnIndexOrThrow("note_creation_date"));
            currentCursor.close();
        }
        NotesModel notesModel = new NotesModel(noteId, title, content, createdDateMillis, updatedDateMillis, 0);
        DatabaseHelper.getInstance().saveNote(notesModel, this);
    }

    public void loadNote() {
        if (noteId != null) {
            currentCursor = NoteDao.getInstance().getNoteById(noteId, DatabaseHelper.getInstance().getReadableDatabase());
            titleInput.setText(currentCursor.getString(currentCursor.getColumnIndexOrThrow("note_title")));
            contentInput.setText(currentCursor.getString(currentCursor.getColumnIndexOrThrow("note_content")));
            String createdDate = TimeUtils.formatTimestamp(currentCursor.getLong(currentCursor.getColumnIndexOrThrow("note_creation_date")), dateFormat);
            String updateDate = TimeUtils.formatTimestamp(currentCursor.getLong(currentCursor.getColumnIndexOrThrow("note_updated_date")), dateFormat);
            currentCursor.close();
            lastCreatedView.setVisibility(View.VISIBLE);
            lastUpdatedView.setVisibility(View.VISIBLE);
            lastCreatedView.setText(getString(R.string.created_date, createdDate));
            lastUpdatedView.setText(getString(R.string.updated_date, updateDate));
        }
        // Listeners are attached only after the stored text is set, so loading a note does not
        // fire onTextChanged and enable Save.
        titleInput.addTextChangedListener(this);
        contentInput.addTextChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseUtils.getInstance().swipeBackBetweenActivities(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_add_note);
        // Read before initViews and loadNote, since loadNote branches on it; setupToolbar comes
        // after initViews because that is where toolbar is assigned.
        noteId = getIntent().getStringExtra("noteID");
        initViews();
        loadNote();
        setupToolbar(toolbar, null, getString(R.string.note), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_menu, menu);
        okMenuItem = menu.findItem(R.id.item_ok);
        saveMenuItem = menu.findItem(R.id.item_save);
        okMenuItem.setVisible(true);
        saveMenuItem.setVisible(true);
        // Save starts disabled even for a loaded note and becomes enabled only by an edit.
        disableSaveItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirmation as the home button and skips super, so the
        // default back handling does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog(AddNoteActivity.this, getString(R.string.exit), getString(R.string.exit_confirmation), "3", "add_notes");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showConfirmDialog(AddNoteActivity.this, getString(R.string.exit), getString(R.string.exit_confirmation), "3", "add_notes");
                break;
            case R.id.item_ok: {
                // ok
                if (titleInput.getText().toString().trim().length() != 0 && contentInput.getText().toString().trim().length() != 0) {
                    // saveNote, the move to NoteListActivity and finish run inside the callback
                    // handed to AdsManager, so they happen only when it invokes the Runnable; an
                    // exception there is only logged and the screen stays open.
                    AdsManager.getInstance(AddNoteActivity.this).showInterstitial(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveNote();
                                Intent intent = new Intent(AddNoteActivity.this, NoteListActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Log.d(tag, e.toString());
                            }
                        }
                    }, "3", "add_notes");
                } else if (titleInput.getText().toString().trim().length() + contentInput.getText().toString().trim().length() != 0) {
                    // One field filled: its empty partner is flagged as for Save, and nothing is lost.
                    (titleInput.getText().toString().trim().length() == 0 ? titleInput : contentInput).setError(getString(R.string.field_required));
                } else {
                    // Both fields are blank after trimming, for example a title of spaces and
                    // empty content giving 0 + 0, so the screen closes at once without saving or
                    // asking for confirmation.
                    onBackPressed();
                }
                break;
            }
            case R.id.item_save: {
                // save
                if (titleInput.getText().toString().trim().length() == 0) {
                    titleInput.setError(getString(R.string.field_required));
                } else {
                    if (contentInput.getText().toString().trim().length() == 0) {
                        contentInput.setError(getString(R.string.field_required));

                    } else {
                        // Unlike OK, a valid Save leaves the user on this screen with Save greyed
                        // out.
                        saveNote();
                    }
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in either input, even one that undoes an earlier change, re-enables Save and
        // restores white text.
        enableSaveItem();
        titleInput.setTextColor(getResources().getColor(R.color.white));
        contentInput.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
