/*
 * Drives the calculator disguise end to end under Robolectric. Keys are pressed on the real
 * numeric pad, and the test follows the chain of started activities: calculator to StartActivity
 * to calculator to NewHomeActivity. Settings are read back from the app database. Each test starts
 * with a new database singleton. Shared state in Constant is reset afterwards so that one test's
 * unlock mode, second account or intruder setting does not leak into the next. Other tests cover
 * the expression evaluator, the forgotten-PIN code, the clear animation, onboarding and
 * permissions.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.SecurityQuestionAnswerActivity;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.calculator.input.LocalizedSymbols;
import app.database.DatabaseHelper;
import app.database.PrefsDao;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * The test application is shared by every helper here. Its shadow records the activities and
     * services that the screens under test start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Dropping the cached DatabaseHelper makes the next getInstance() open the database of the
        // current test, not one left over from an earlier test.
        DatabaseHelper.instance = null;
    }

    /** Constant keeps its preferences and account across tests. */
    @After
    public void defaultSettings() {
        Constant.set_Pin_Type(Constant.PASSWORD_UNLOCK);
        Constant.setSecondAccountEnabled(0);
        Constant.set_IntruderAccess(0);
        Constant.CURRENT_ACCOUNT = 0;
    }

    private String evaluate(String formula) {
        String[] out = new String[1];
        // The formatter reports through a callback. An error of -1 means success and yields the
        // result text. Any other value is a string resource id, turned into "error <id>". If the
        // callback never fires, out[0] stays null, which is what a bare number such as "1357"
        // gives.
        new ExpressionFormatter(new LocalizedSymbols(app)).evaluate(formula, (f, result, error) -> out[0] = error == -1 ? result : "error " + error);
        return out[0];
    }

    private CalculatorActivity calculator(Intent intent) {
        // setup() runs create, start and resume, so the pad is laid out and clickable when this
        // returns.
        return Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
    }

    /** Presses the numeric pad's keys with these labels. */
    public static void type(Calculator calculator, String keys) {
        // Each character is matched against every button's label on the numeric pad, and all
        // matching buttons are clicked. A character with no button, such as a letter, is silently
        // skipped and not reported.
        ViewGroup pad = calculator.findViewById(R.id.pad_numeric);
        for (char key : keys.toCharArray())
            for (int i = 0; i < pad.getChildCount(); i++)
                if (((Button) pad.getChildAt(i)).getText().toString().equals(String.valueOf(key))) pad.getChildAt(i).performClick();
    }

    private String pref(String name) {
        // Reads a stored preference through the writable database of the current DatabaseHelper
        // instance, so it sees values saved earlier in the same test.
        return PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), name));
    }

    private Intent nextStarted() {
        // Each call pops one intent from the application's queue of started activities. Calls must
        // follow the order in which screens start them.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void evaluatesWhatIsTyped() {
        // "12+3×2" gives 18, so multiplication binds tighter than addition. Results use the
        // localized minus sign and infinity symbol, and 0÷0 reports the not-a-number error, not a
        // value.
        assertEquals("18", evaluate("12+3×2"));
        assertEquals("−0.5", evaluate("1÷2−1"));
        assertEquals("∞", evaluate("8÷0"));
        assertEquals(null, evaluate("1357"));
        assertEquals("error " + R.string.error_nan, evaluate("0÷0"));
        assertEquals("error " + R.string.error_syntax, evaluate("2(3)"));
    }

    @Test
    public void setPinThenUnlock() {
        // With no PIN saved, the first "1357=" does not unlock anything. It hands off to
        // StartActivity to confirm the PIN.
        type(calculator(new Intent()), "1357=");
        Intent confirm = nextStarted();
        assertEquals(StartActivity.class.getName(), confirm.getComponent().getClassName());
        // StartActivity started with the confirm intent starts the calculator again. Typing the
        // same PIN there is what stores constant_password.
        Robolectric.buildActivity(StartActivity.class, confirm).setup();
        type(calculator(nextStarted()), "1357=");
        assertEquals("1357", pref("constant_password"));

        // With a security question stored and a PIN set, the same input is expected to lead
        // straight to the home screen.
        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question", "q");
        // Intents left from the setup steps are dropped, so the next nextStarted() returns the
        // unlock intent.
        shadowOf(app).clearNextStartedActivities();
        type(calculator(new Intent()), "1357=");
        Intent home = nextStarted();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        // The CALCULATOR extra marks that the home screen was reached through the calculator. The
        // home screen must then show its pictures tile and must not finish itself.
        assertTrue(home.getBooleanExtra("CALCULATOR", false));
        NewHomeActivity shown = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        assertTrue(shown.findViewById(R.id.pictures_constr).isShown());
        assertFalse(shown.isFinishing());
    }

    @Test
    public void sharedPicturesAreHiddenOnAFreshVault() throws Exception {
        // Two pictures are shared: file a is given by a file URI, and picture b by a MediaStore
        // content URI. Both are expected to end up in the vault.
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        PrefsDao.getInstance().savePref(db, "constant_password", "1357");
        PrefsDao.getInstance().savePref(db, "constant_question", "q");
        File a = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        a.getParentFile().mkdirs();
        new FileOutputStream(a).close();
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.MediaColumns.DISPLAY_NAME, "b.jpg");
        picture.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
        Uri media = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        // The DATA column of the inserted row gives b's on-disk path, so the file can be created
        // where MediaStore says it lives.
        Cursor row = app.getContentResolver().query(media, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File b = new File(row.getString(0));
        new FileOutputStream(b).close();
        // The empty label is only the clip description; its first item is a's file URI, and b's
        // content URI is added as a second item.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(media));
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        share.setClipData(clip);

        Robolectric.buildActivity(StartActivity.class, share).setup();
        type(calculator(nextStarted()), "1357=");
        Robolectric.buildActivity(NewHomeActivity.class, nextStarted()).setup();
        // The home screen asks before hiding the shared pictures. Clicking OK and then idling the
        // main looper lets the queued move finish before the asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both pictures land in the "Default images" folder, and both originals are removed from
        // shared storage.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "vault_files_table", "folder_name = ?", new String[]{"Default images"}));
        assertFalse(a.exists() || b.exists());
    }

    @Test
    public void forgotPinMagicInputOpensTheSecurityQuestion() {
        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", "1357");
        CalculatorActivity calculator = calculator(new Intent());
        // The string resource change_password_numbers, typed and then "=", is taken as the
        // forgotten-PIN request, not as a calculation.
        type(calculator, calculator.getString(R.string.change_password_numbers) + "=");
        Intent next = nextStarted();
        assertEquals(SecurityQuestionAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("forgot_pass", next.getStringExtra("type"));
    }

    @Test
    public void clearEmptiesTheFormulaWhenTheFlashCoversIt() {
        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", "1357");
        CalculatorActivity calculator = calculator(new Intent());
        type(calculator, "12");
        calculator.findViewById(R.id.clear_btn).performClick();
        // Two seconds of looper time lets the clear animation run to its end before the formula
        // text is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", calculator.formulaDisplay.getText().toString());
    }

    @Test
    public void startupPermissionsAreThereWhenAllAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(calculator(new Intent()).hasAllStartupPermissions());
    }

    @Test
    public void fakePinSetupScreenIsComplete() {
        // This passes if saving instance state on the second-PIN setup screen throws nothing;
        // there is no assert.
        Robolectric.buildActivity(CalculatorActivity.class, new Intent().putExtra("constant_setup_second_password", true))
                .setup().saveInstanceState(new Bundle());
    }

    @Test
    public void theOnboardingStopsFollowingItsPagesOnceSkipped() throws Exception {
        // a first start has no storage permission yet: shared storage is closed, as on a phone
        File storage = Environment.getExternalStorageDirectory();
        // Replacing the storage directory with a plain file makes shared storage unusable, as on a
        // first start before permission is granted.
        assertTrue(storage.delete() && storage.createNewFile());
        CalculatorActivity calculator = calculator(new Intent());
        // Six seconds lets the onboarding pages advance on their timer. After the skip, no
        // updateButtonsRunnable may still be queued on uiHandler.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        calculator.skipButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(calculator.uiHandler.hasCallbacks(calculator.updateButtonsRunnable));
    }

    @Test
    public void theSecondPinInTimeModeOpensTheVaultWithoutAnIntruderPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        PrefsDao.getInstance().savePref(db, "constant_password", "1357");
        PrefsDao.getInstance().savePref(db, "constant_second_passw", "2468");
        PrefsDao.getInstance().savePref(db, "constant_question", "q");
        // Time unlock mode, an enabled second account and intruder capture are all on. Entering
        // the second PIN must still open the home screen and start no service.
        Constant.set_Pin_Type(Constant.TIME_UNLOCK);
        Constant.setSecondAccountEnabled(1);
        Constant.set_IntruderAccess(1);
        type(calculator(new Intent()), "2468=");
        assertEquals(NewHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
