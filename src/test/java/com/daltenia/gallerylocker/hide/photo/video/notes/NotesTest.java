/*
 * Tests notes end to end. AddNoteActivity saves a note through its save menu item, and a second
 * AddNoteActivity opened with the saved noteId loads and re-saves it. NoteListActivity's
 * onTextReady then filters the list by search text. A second test checks that OK with the content
 * empty keeps the editor open and sets an error on the content field.
 */
package com.daltenia.gallerylocker.hide.photo.video.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    @Test
    public void aNoteIsWrittenEditedAndFoundBySearch() {
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        add.titleInput.setText("Shopping");
        add.contentInput.setText("milk");
        shadowOf(add).clickMenuItem(R.id.item_save);

        // add.noteId holds the saved note's id once item_save has run; the editor opened with it
        // must show the stored content.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("noteID", add.noteId);
        AddNoteActivity editor = Robolectric.buildActivity(AddNoteActivity.class, edit).setup().get();
        assertEquals("milk", editor.contentInput.getText().toString());
        editor.contentInput.setText("milk, eggs");
        shadowOf(editor).clickMenuItem(R.id.item_save);

        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        // One second of looper time lets the list finish its first load before searching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "shop" is not in the content and differs in case from the title "Shopping". The single
        // hit therefore shows that the search ignores case and matches part of the title.
        list.onTextReady("shop");
        assertEquals(1, list.adapter.getItemCount());
        list.adapter.cursor.moveToFirst();
        // One hit carrying the edited content shows that the edit replaced the first note rather
        // than adding a second one.
        assertEquals("milk, eggs", new NotesModel(list.adapter.cursor).note_Content);
        list.onTextReady("zzz");
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void okWithOneFieldEmptyKeepsTheNoteOpen() {
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        add.titleInput.setText("Only a title");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertFalse(add.isFinishing());
        assertNotNull(add.contentInput.getError());
    }
}
