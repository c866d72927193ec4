/*
 * Runs the DAOs against the DatabaseHelper singleton's SQLite database under Robolectric. Rows are
 * saved through the helper and read back through FolderDao, NoteDao, ContactDao, BrowserDao,
 * PrefsDao and VaultFileDao. Several tests switch the static Constant.CURRENT_ACCOUNT or sorting
 * settings, which the query results depend on, so closeDatabase restores the account and drops the
 * singleton after each test.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test object for each test, so these fields are fetched again every time,
     * after the previous test has cleared the singleton.
     */
    private final DatabaseHelper helper = DatabaseHelper.getInstance();
    private final SQLiteDatabase db = helper.getWritableDatabase();

    @After
    public void closeDatabase() {
        // Resets the account so that a test which switched to account 1 does not carry it into the
        // next test.
        Constant.CURRENT_ACCOUNT = 0;
        helper.close();
        // Clearing the static instance makes the next getInstance build a new helper instead of
        // returning this closed one.
        DatabaseHelper.instance = null;
    }

    private static String names(Cursor cursor, String column) {
        StringBuilder names = new StringBuilder();
        // Walks every row from the first and joins the column's values with no separator, so rows
        // Art and Beach give ArtBeach; an empty cursor gives an empty string.
        for (boolean ok = cursor.moveToFirst(); ok; ok = cursor.moveToNext()) {
            names.append(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        return names.toString();
    }

    @Test
    public void foldersAreListedInTheChosenOrder() {
        helper.saveFolder(new FolderModel("b", "Beach", 1, "2020-01-01 10:00:00", "", 0));
        helper.saveFolder(new FolderModel("a", "Art", 1, "2021-01-01 10:00:00", "", 0));
        // With sorting setting 5, the 2021 folder Art comes first; with setting 3, the order
        // reverses to Beach, then Art.
        Constant.set_Image_Folders_Sorting(5);
        assertEquals("ArtBeach", names(FolderDao.getInstance().getFoldersSorted(db, 1), "folder_name"));
        Constant.set_Image_Folders_Sorting(3);
        assertEquals("BeachArt", names(FolderDao.getInstance().getFoldersSorted(db, 1), "folder_name"));
    }

    @Test
    public void aNoteIsReadBackById() {
        helper.saveNote(new NotesModel("n1", "Title", "Text", 1L, 2L, 0), context);
        assertEquals("Text", new NotesModel(NoteDao.getInstance().getNoteById("n1", db)).note_Content);
    }

    @Test
    public void aSelectedContactIsReadBackAndDeleted() {
        helper.saveContact(new ContactsModel("Ann", "123"), context, null);
        ContactDao.getInstance().setSelected("Ann", 1, db);
        assertEquals("123", new ContactsModel(ContactDao.getInstance().getSelectedContacts(db)).contact_Number);
        // Ann was the only contact and was selected, so deleting the selected contacts leaves zero
        // rows.
        ContactDao.getInstance().deleteSelected(db);
        assertEquals(0, ContactDao.getInstance().getAllContacts(db).getCount());
    }

    @Test
    public void editingAContactUnderItsOwnNameSavesTheNewNumber() {
        helper.saveContact(new ContactsModel("Ann", "123"), context, null);
        // The third argument names the contact being edited, so saving Ann under the old name Ann
        // replaces the number 123 with 456.
        helper.saveContact(new ContactsModel("Ann", "456"), context, "Ann");
        assertEquals("456", new ContactsModel(ContactDao.getInstance().getContactByName("Ann", db)).contact_Number);
    }

    @Test
    public void aBookmarkIsFoundByUrlAndDeleted() {
        helper.saveBrowserLink(new BrowserModel("Site", "https://a.example", 1L, 0), context);
        assertEquals("Site", new BrowserModel(BrowserDao.getInstance().findByUrl("https://a.example", db)).browser_link_Name);
        BrowserDao.getInstance().deleteByUrl("https://a.example", db);
        assertEquals(0, BrowserDao.getInstance().getAllLinks(db).getCount());
    }

    @Test
    public void aPrefIsReadBack() {
        PrefsDao.getInstance().savePref(db, "constant_password", "1234");
        assertEquals("1234", PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(db, "constant_password")));
    }

    @Test
    public void theTopSizeSectionListsItsFiles() {
        // A JPEG vault entry of 200 × 1024 × 1024 = 209,715,200 bytes.
        helper.saveVaultFile(new AllFilesCursorModel(0, 1, "/o", "big.jpg", "/v", "x.cvault", "f", "F", "image/jpeg",
                200L * 1024 * 1024, "", "", "2020-01-01 10:00:00", "", 0, null));
        Constant.set_Image_Sorting(7);
        // With image sorting set to 7, the group_a label of the first group row is passed back to
        // getFilesInGroup, which must return just the one saved file.
        Cursor groups = VaultFileDao.getInstance().getGroupCounts(db, null, 1);
        String group = groups.getString(groups.getColumnIndexOrThrow("group_a"));
        assertEquals(1, VaultFileDao.getInstance().getFilesInGroup(db, group, 1, null).getCount());
    }

    @Test
    public void savingAFolderLeavesOtherTypesAndAccountsAlone() {
        helper.saveFolder(new FolderModel("id", "Work", 1, "", "", 0));
        helper.saveFolder(new FolderModel("id", "Work", 2, "", "", 0));
        Constant.CURRENT_ACCOUNT = 1;
        helper.saveFolder(new FolderModel("id", "Work", 1, "", "", 0));
        Constant.CURRENT_ACCOUNT = 0;
        // The rows share the id "id" but differ in the third value, 1 or 2, which
        // getFoldersSorted's second argument selects, or in the account, 0 or 1. So this last
        // save, Job with 1 in account 0, renames only its own row: value 2 stays Work, and account
        // 1's row stays Work.
        helper.saveFolder(new FolderModel("id", "Job", 1, "", "", 0));
        assertEquals("Job", names(FolderDao.getInstance().getFoldersSorted(db, 1), "folder_name"));
        assertEquals("Work", names(FolderDao.getInstance().getFoldersSorted(db, 2), "folder_name"));
        Constant.CURRENT_ACCOUNT = 1;
        assertEquals("Work", names(FolderDao.getInstance().getFoldersSorted(db, 1), "folder_name"));
    }

    @Test
    public void aContactNameMayRepeatInTheOtherAccount() {
        helper.saveContact(new ContactsModel("Ann", "1"), context, null);
        Constant.CURRENT_ACCOUNT = 1;
        helper.saveContact(new ContactsModel("Ann", "2"), context, null);
        // In account 1, the update changes only that account's Ann, to number 3, while account 0's
        // Ann keeps number 1.
        helper.updateContact("Ann", "Ann", "3");
        assertEquals("3", new ContactsModel(ContactDao.getInstance().getContactByName("Ann", db)).contact_Number);
        Constant.CURRENT_ACCOUNT = 0;
        assertEquals("1", new ContactsModel(ContactDao.getInstance().getContactByName("Ann", db)).contact_Number);
    }
}
