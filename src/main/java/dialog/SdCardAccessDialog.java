/*
 * Asks the user to grant access to removable storage and launches the system folder picker when
 * they agree. newInstance stores the layout id and an error flag in the fragment arguments and
 * keeps the activity in a static field. onCreateDialog builds a full-width transparent Dialog,
 * shows or hides an error line from the flag, and wires two buttons. OK dismisses and opens the
 * document-tree picker with a write grant, and Cancel only dismisses.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

public class SdCardAccessDialog extends DialogFragment {
    public Dialog dialog;
    public static Activity parentActivity;

    /**
     * textBoxVisibility is stored under the key "error"; onCreateDialog shows the error line only
     * for the value 1 and hides it for 0 or any other value.
     */
    public static SdCardAccessDialog newInstance(int layout, int textBoxVisibility, Activity activity) {
        SdCardAccessDialog sdCardAccessDialog = new SdCardAccessDialog();
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        args.putInt("error", textBoxVisibility);
        // Static, so it holds only the activity from the latest newInstance call. The picker is
        // started from the activity hosting the dialog, which receives the result.
        parentActivity = activity;
        sdCardAccessDialog.setArguments(args);
        return sdCardAccessDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments no dialog is built, and the dialog field is returned as it stands,
        // null on a fresh fragment.
        if (getArguments() != null) {
            int layout = getArguments().getInt("layout", 0);
            int error = getArguments().getInt("error", 0);
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            // The transparent window background lets the layout's own shape show, while
            // MATCH_PARENT by WRAP_CONTENT makes the dialog span the screen width and only as tall
            // as its content.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            TextView textError = dialog.findViewById(R.id.text_error_sdcard);
            if (error == 1) {
                textError.setVisibility(View.VISIBLE);
            } else {
                textError.setVisibility(View.GONE);
            }
            TextView btnOk = dialog.findViewById(R.id.btn_ok);
            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            MainApp.getInstance().changeBackground(btnOk, true);
            MainApp.getInstance().changeBackground(btnCancel, true);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the picker starts. The answer comes back to
                    // the host activity's onActivityResult under request code SDCARD_PERMISSION,
                    // which that handler has to match.
                    Activity activity = getActivity();
                    dialog.dismiss();
                    // ACTION_OPEN_DOCUMENT_TREE lets the user pick a directory rather than a
                    // single file, and FLAG_GRANT_WRITE_URI_PERMISSION asks for write access to
                    // what is picked.
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The extra is passed by its literal key and asks the picker to show its
                    // advanced storage options.
                    intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                    // If the fragment was already detached when OK was pressed, getActivity()
                    // returned null; the dialog still closes, but no picker starts and no result
                    // arrives.
                    if (activity != null) {
                        activity.startActivityForResult(intent, Constant.SDCARD_PERMISSION);
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        return dialog;
    }
}
