/*
 * Drives the contacts screen under Robolectric through adding, renaming and deleting a contact and
 * through dialling a number. Results are checked in three places: the adapter, the database rows
 * read back through ContactDao, and the activity the screen starts. Each test first clears the
 * static DatabaseHelper.instance, so no helper object carries over from an earlier test through
 * that field. After each step the main looper is idled so posted work has run before the
 * assertions.
 */
package com.daltenia.gallerylocker.hide.photo.video.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.database.ContactDao;
import app.database.DatabaseHelper;
import events.DeleteFilesEvent;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    /**
     * Fills the most recent dialog's name and number fields, clicks its submit button, then runs
     * one second of main-looper time so the work the click posts has finished before the caller
     * asserts. It can only be called after a dialog has been shown, since getLatestDialog has
     * nothing to return otherwise.
     */
    private static void submit(String name, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(number);
        dialog.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SQLiteDatabase db() {
        return DatabaseHelper.getInstance().getReadableDatabase();
    }

    @Test
    public void aContactIsAddedRenamedAndDeleted() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // With null arguments the dialog adds a contact rather than renaming one: after one submit
        // the adapter holds exactly one item.
        activity.showAddContactDialog(null, null);
        submit("Ann", "123");
        assertEquals(1, activity.contactsAdapter.getItemCount());

        // The message with what 2 and Ann's model makes the next submit replace Ann by Bea, as the
        // two database counts below check.
        activity.handler.sendMessage(Message.obtain(activity.handler, 2, new ContactsModel("Ann", "123")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit("Bea", "456");
        assertEquals(0, ContactDao.getInstance().getContactByName("Ann", db()).getCount());
        assertEquals(1, ContactDao.getInstance().getContactByName("Bea", db()).getCount());

        // No looper idle follows the post, so the empty-table assertion expects the deletion to
        // have finished by the time post returns.
        activity.updateSelectionMenus(activity);
        EventBus.getDefault().post(new DeleteFilesEvent());
        assertEquals(0, ContactDao.getInstance().getAllContacts(db()).getCount());
    }

    /** A number with '#' reaches the dialer whole, not cut at the '#'. */
    @Test
    public void callDialsTheWholeNumber() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // In a URI, '#' starts the fragment, and getSchemeSpecificPart returns only the part
        // before it. An unescaped "*100#" would therefore come back as "*100" and fail the check.
        activity.handler.sendMessage(Message.obtain(activity.handler, 1, "*100#"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*100#", dial.getData().getSchemeSpecificPart());
    }
}
