/*
 * Routes clicks from buttons on several screens by view id, so one listener can serve a whole
 * screen; each id leads to a single action. Every handled id first passes the same one-second
 * debounce, which uses the shared mLastClickTime, so ids also block one another. Actions use
 * either the folder model given at construction or the contacts, links, notes or folders that the
 * database marks as selected. Most actions open dialogs through MoveFiles, the sorting helpers or
 * BaseActivity, or slide up the activity's folder container and show a DetailFragment. Several
 * branches cast the activity to BaseActivity, so they need the host to be one.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.audios.AudioFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserActivity;
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserLinksActivity;
import com.daltenia.gallerylocker.hide.photo.video.contacts.ContactActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.notes.AddNoteActivity;
import com.daltenia.gallerylocker.hide.photo.video.notes.NoteListActivity;
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;

import java.util.Objects;

import app.database.BrowserDao;
import app.database.ContactDao;
import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.database.NoteDao;
import app.database.VaultFileDao;

import dialog.MediaSortingDialogHelper;
import dialog.SortingDialog;
import dialog.SortingDialogHelper;

import detail.DetailFragment;

public class CustomOnClickListener implements View.OnClickListener {
    public Activity activity;
    public FolderModel folder_model;
    /**
     * Used as the log tag when the rename_folder, selected_folder_constr and sortBy branches catch
     * an exception.
     */
    public String TAG = CustomOnClickListener.class.getCanonicalName();
    /**
     * elapsedRealtime of the last accepted click, shared by every id. Starting at 0 lets the first
     * click through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;

    /**
     * The model may be null: branches that read folder_model check for null and show
     * something_went_wrong, except selected_folder_constr and rename_folder.
     */
    public CustomOnClickListener(Activity activity, FolderModel model) {
        this.activity = activity;
        this.folder_model = model;
    }

    /**
     * Reuses the delete dialog layout with move text and a move header image. Touching outside the
     * dialog or pressing back does not close it, so the buttons are the only way out.
     */
    private void showMoveDialogBeforeDelete() {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_delete_new);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // requireNonNull throws NullPointerException if the dialog has no window. The dialog fills
        // the screen width and wraps its content height.
        Objects.requireNonNull(dialog.getWindow()).setLayout((int) WindowManager.LayoutParams.MATCH_PARENT, (int) WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imageView = dialog.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.ic_move_header_new);

        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        tvDescription.setText("You want to move files to other albums before delete?");

        TextView tvLable = dialog.findViewById(R.id.et_folder_name);
        tvLable.setText("Move Files");


        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads folder_model when Yes is pressed, not when the dialog was built, so a
                // later change to the field is picked up.
                FolderModel model = folder_model;
                Log.e("FOLDERCLICK", "onClick: folder model-->" + model);
                if (model != null) {
                    BaseActivity baseActivity = ((BaseActivity) activity);
                    // The new DetailFragment for the folder's type is assigned to the activity
                    // before showDetailFragment is called.
                    baseActivity.detailFragment = new DetailFragment(model.folder_type);
                    AnimationUtils.getInstance().slideUp(baseActivity.folderContainer);
                    baseActivity.showDetailFragment(R.id.frame_container_folders_list, folder_model);
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only No dismisses the dialog here.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through the switch and do nothing.
        switch (v.getId()) {

            // delete_files and delete share one branch and pass false to showDeleteAlertDialog.
            // delete_folder passes true.
            case R.id.delete_files:
            case R.id.delete:
                // Example: if the last accepted click was at 5000 ms, a click at 5600 gives 600 <
                // 1000 and is dropped. A click at 6100 gives 1100 and is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is recorded only after the check passes, so dropped clicks do not
                // extend the one-second window.
                mLastClickTime = SystemClock.elapsedRealtime();
                MoveFiles.getInstance().showDeleteAlertDialog(false, activity, folder_model);
                break;

            // restore_files and move_files run the same steps. Each builds a DetailFragment
            // for the folder's type, slides the container up and shows the detail fragment.
            case R.id.restore_files:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                FolderModel model = folder_model;
                // A null model only shows a toast; no fragment is created.
                if (model != null) {
                    BaseActivity baseActivity = ((BaseActivity) activity);
                    baseActivity.detailFragment = new DetailFragment(model.folder_type);
                    AnimationUtils.getInstance().slideUp(baseActivity.folderContainer);
                    baseActivity.showDetailFragment(R.id.frame_container_folders_list, folder_model);
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.delete_folder:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // true marks the whole folder for deletion, unlike the false passed by the
                // file-delete ids.
                MoveFiles.getInstance().showDeleteAlertDialog(true, activity, folder_model);
                break;

            case R.id.move_files:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                FolderModel folder_model2 = folder_model;
                if (folder_model2 != null) {
                    BaseActivity baseActivity = ((BaseActivity) activity);
                    baseActivity.detailFragment = new DetailFragment(folder_model2.folder_type);
                    AnimationUtils.getInstance().slideUp(baseActivity.folderContainer);
                    baseActivity.showDetailFragment(R.id.frame_container_folders_list, folder_model);
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.unhide_files:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (folder_model != null) {
                    // Loads the selected vault files of the folder's type from the readable
                    // database and passes that result to the unhide dialog.
                    MoveFiles.getInstance().showUnhideAlertDialog(VaultFileDao.getInstance().getSelectedFilesByType(DatabaseHelper.getInstance().getReadableDatabase(), folder_model.folder_type), activity);
                } else
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;

            // With a folder model, the folder is opened directly. Without one, a default folder is
            // looked up by a name and media type chosen from the activity's class.
            case R.id.fab_add:


                int media_type;
                // Starts empty because the fallback branch below sets media_type but not name.
                String name ="";

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (folder_model != null)
                    ((BaseActivity) activity).openFolder(folder_model,folder_model.folder_type);
                else {

                    // Example: VideoFragmentActivity gives type 2 and "Default videos". Any
                    // activity not listed gives type 0 and keeps the initial name.
                    if (activity instanceof ImagesFragmentActivity) {
                        media_type = 1;
                        name = "Default images";
                    } else if (activity instanceof VideoFragmentActivity) {
                        media_type = 2;
                        name = "Default videos";
                    } else if (activity instanceof AudioFragmentActivity) {
                        media_type = 3;
                        name = "Default audios";
                    } else if (activity instanceof FileFragmentActivity) {
                        media_type = 4;
                        name = "Default files";
                    } else {
                        media_type = 0;
                    }
                    Cursor cursor = FolderDao.getInstance().searchFolders(name, media_type, DatabaseHelper.getInstance().getReadableDatabase());
                    // A non-empty result builds a FolderModel from the cursor and opens it with
                    // that model's own type. No match shows error_syntax.
                    if (cursor != null && cursor.getCount() > 0) {
                        FolderModel model3 = new FolderModel(cursor);
                        ((BaseActivity) activity).openFolder(model3,model3.folder_type );
                    } else
                        Toast.makeText(activity, activity.getResources().getString(R.string.error_syntax), Toast.LENGTH_SHORT).show();
                    // The cursor is closed whether or not a folder was found.
                    if (cursor != null)
                        cursor.close();
                }
                break;

            case R.id.rename_folder:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // try-with-resources closes the cursor. Any exception from the query, the model or
                // the dialog is logged and shown as something_went_wrong.
                try (Cursor cursor = FolderDao.getInstance().getAllSelectedFolders(DatabaseHelper.getInstance().getReadableDatabase())) {
                    FolderModel model2 = new FolderModel(cursor);
                    ((BaseActivity) activity).showAddFolderDialog(model2.folder_type, model2, false);
                } catch (Exception ex) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, ex.toString());
                }
                break;

            case R.id.rename:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The click time is already recorded when a null activity returns here, so the
                // debounce still applies.
                if (activity == null) {
                    return;
                } else if (activity instanceof ContactActivity) {
                    // Contacts prefill the add-contact dialog with the selected contact's name and
                    // number. Links and notes share showRenameDialog, each passing null for the
                    // other kind. Other activities do nothing.
                    Cursor contactCursor = ContactDao.getInstance().getSelectedContacts(DatabaseHelper.getInstance().getWritableDatabase());
                    if (contactCursor.getCount() > 0) {
                        ContactsModel cmodel = new ContactsModel(contactCursor);
                        ((BaseActivity) activity).showAddContactDialog(cmodel.contact_Name, cmodel.contact_Number);
                    }
                    // The cursor is closed even when no contact is selected.
                    contactCursor.close();

                } else if (activity instanceof BrowserLinksActivity) {
                    Cursor cursor = BrowserDao.getInstance().getSelectedLinks(DatabaseHelper.getInstance().getWritableDatabase());

                    if (cursor.getCount() > 0) {
                        BrowserModel bmodel = new BrowserModel(cursor);
                        ((BaseActivity) activity).showRenameDialog(bmodel, null);
                    }
                    cursor.close();

                } else if (activity instanceof NoteListActivity) {
                    Cursor cursor = NoteDao.getInstance().getSelectedNotes(DatabaseHelper.getInstance().getWritableDatabase());
                    if (cursor.getCount() > 0) {
                        NotesModel nmodel = new NotesModel(cursor);
                        ((BaseActivity) activity).showRenameDialog(null, nmodel);
                    }
                    cursor.close();
                }

                break;

            case R.id.selected_folder_constr:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    // This branch does not check folder_model for null. A failed cast or an
                    // exception from the slide or show call ends in the catch.
                    BaseActivity baseActivity = ((BaseActivity) activity);
                    AnimationUtils.getInstance().slideUp(baseActivity.folderContainer);
                    baseActivity.showDetailFragment(R.id.frame_container_folders_list, folder_model);
                } catch (Exception ex) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, ex.toString());
                }

                break;

            case R.id.sortBy_folder:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Unlike sortBy and sortBy_files, this call is neither wrapped in try nor given a
                // folder type.
                SortingDialog.getInstance().show(activity);
                break;

            case R.id.sortBy:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    SortingDialogHelper.getInstance().show(activity);
                } catch (Exception ex) {
                    Log.d(TAG, ex.toString());
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sortBy_files:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // File sorting needs the folder's type, so a null model only shows a toast.
                if (folder_model != null) {
                    MediaSortingDialogHelper.getInstance().show(activity, folder_model.folder_type);
                } else
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;


            case R.id.fab_add_contacts_note:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (activity == null) {
                    return;
                } else if (activity instanceof ContactActivity) {
                    ((BaseActivity) activity).showAddContactDialog(null, null);
                } else if (activity instanceof NoteListActivity) {
                    // The note list is finished after AddNoteActivity starts, so it leaves the
                    // back stack.
                    Intent add_note = new Intent(activity, AddNoteActivity.class);
                    activity.startActivity(add_note);
                    activity.finish();
                } else {
                    // Every activity that is not ContactActivity or NoteListActivity opens
                    // BrowserActivity and stays open.
                    Intent browserIntent = new Intent(activity, BrowserActivity.class);
                    activity.startActivity(browserIntent);

                }
                break;

        }
    }
}
