/*
 * Shows a one- or two-line text dialog in a caller-given layout and reports its closing through a
 * Handler. newInstance packs the layout id and both strings into the fragment arguments and stores
 * the Handler in a static field. onCreateDialog reads them back, builds and shows a borderless
 * full-width Dialog, and wires the close icon and OK button. Either control dismisses the dialog
 * and then sends message 1 to that Handler.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;

public class PasswordDialog extends DialogFragment {
    public Dialog dialog;
    /**
     * Static and set by newInstance, so every instance posts to the handler from the latest
     * newInstance call, not to one kept per fragment.
     */
    public static Handler handler;

    public static PasswordDialog newInstance(int layout, String password1, String password2, Handler mHandler) {
        PasswordDialog listDialog = new PasswordDialog();
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        args.putString("password_1", password1);
        args.putString("password_2", password2);
        handler = mHandler;
        listDialog.setArguments(args);
        return listDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments nothing is built, and the method returns whatever the dialog field
        // already holds, which is null on a fresh fragment.
        if (getArguments() != null) {
            int layout = getArguments().getInt("layout", 0);
            String password1 = getArguments().getString("password_1", "");
            String password2 = getArguments().getString("password_2", "");
            // The dialog is kept in a field so the click listeners below can dismiss it.
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            TextView btnOk = dialog.findViewById(R.id.btn_ok);
            MainApp.getInstance().changeBackground(btnOk, true);
            ImageView imgClose = dialog.findViewById(R.id.img_close);
            TextView text2 = dialog.findViewById(R.id.et_file_name2);
            ((TextView) dialog.findViewById(R.id.et_file_name)).setText(password1);
            // Bundle.getString with a default returns "" when the key is missing or holds null, so
            // a null or empty second string hides the second field instead of leaving a blank
            // line.
            if (password2.equals("")) {
                text2.setVisibility(View.GONE);
            } else {
                text2.setText(password2);
            }
            // The close icon and OK button behave alike: dismiss first, then send what=1 only if a
            // handler was supplied, so the caller cannot tell which one was pressed.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
            dialog.show();
        }
        return dialog;
    }
}
