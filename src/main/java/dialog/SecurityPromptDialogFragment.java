/*
 * Shows a cancelable bottom dialog built from a layout passed in the arguments. The close icon
 * only dismisses it. OK dismisses it and reads the stored security question and answer from the
 * database. If both are empty, it opens SecurityQuestionAnswerActivity with type "add". Otherwise
 * it sets up a reminder notification and opens ImagesFragmentActivity. In both cases the host
 * activity is finished.
 */
package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.database.DatabaseHelper;
import app.database.PrefsDao;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.SecurityQuestionAnswerActivity;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Notification;

/**
 * Dialog prompting the user to set a security question and answer
 */
public class SecurityPromptDialogFragment extends DialogFragment {
    public Dialog dialog;

    /**
     * Packs both ints into the arguments Bundle. onCreateDialog reads only "layout" back.
     */
    public static SecurityPromptDialogFragment newInstance(int layout, int dialog) {
        SecurityPromptDialogFragment fragment = new SecurityPromptDialogFragment();
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        args.putInt("dialog", dialog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When getArguments() gives null, nothing is built and the dialog field is returned as it stands,
        // which is null on a fresh instance.
        if (getArguments() != null) {
            // A missing "layout" gives 0, which is passed straight to setContentView.
            int layout = getArguments().getInt("layout", 0);

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.setContentView(layout);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }

            TextView btn_ok = dialog.findViewById(R.id.btn_ok);

            MainApp.getInstance().changeBackground(btn_ok, true);

            dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });



            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // The stored values are read when OK is clicked, not when the dialog is built,
                    // so they reflect the state at that moment.
                    DatabaseHelper dbHelper = DatabaseHelper.getInstance();
                    SQLiteDatabase database = dbHelper.getWritableDatabase();

                    PrefsDao prefsDao = PrefsDao.getInstance();
                    String qs = prefsDao.getPrefValue(prefsDao.queryPref(database, "constant_question"));
                    String an = prefsDao.getPrefValue(prefsDao.queryPref(database, "constant_answer"));

                    // The add flow opens only when both values are empty. For example, a stored
                    // question with an empty answer goes to the else branch and the images screen.
                    if (qs.isEmpty() && an.isEmpty()) {
                        Intent intent = new Intent(getActivity(), SecurityQuestionAnswerActivity.class);
                        intent.putExtra("type", "add");
                        // The intent is started from the fragment, and the flag lets it begin a
                        // task when the context has none.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached, whereas getActivity above may return null.
                        requireActivity().finish();
                    } else {
                        // The reminder notification is set up only on this branch, meaning at
                        // least one stored value is non-empty.
                        String securityReminderTxt = getString(R.string.notifications_reminders);
                        Notification.setUpNotifyByString(MainApp.getInstance().getContext(), securityReminderTxt);

                        Intent intent = new Intent(getActivity(), ImagesFragmentActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        requireActivity().finish();
                    }
                }
            });
            dialog.show();
            // The bottom gravity is applied after show and without the null check used for the
            // window above.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        return dialog;
    }
}
