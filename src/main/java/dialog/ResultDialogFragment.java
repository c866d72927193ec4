/*
 * Shows a non-cancelable result dialog built from a layout id, a title and a message passed as
 * fragment arguments. Clicking OK dismisses the dialog and reports to the static resultHandler:
 * first one outcome code, then msgDone. The close icon dismisses the dialog without sending
 * anything. The handler is static and is set in newInstance, so the last newInstance call decides
 * which handler every instance's OK button reports to.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltenia.gallerylocker.hide.photo.video.R;

public class ResultDialogFragment extends DialogFragment {

    /**
     * Values used as Message.what codes for resultHandler. msgFirst and msgSecond are also
     * compared directly against the setPassText argument.
     */
    public int msgDone = 4;
    public int msgOther = 5;
    public int msgFirst = 1;
    public int msgSecond = 2;
    public int msgSuccess = 3;
    public int msgNone = 0;
    public Dialog dialog;

    /**
     * Shared by all instances and replaced by each newInstance call. When it is null, OK only
     * dismisses the dialog.
     */
    public static Handler resultHandler;

    /**
     * Every value except the handler goes into the arguments Bundle that onCreateDialog reads.
     * layout must be a layout resource that contains the views looked up there.
     */
    public static ResultDialogFragment newInstance(int layout, String topText, String text, int setPassText, int success, Handler handler) {
        ResultDialogFragment fragment = new ResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        args.putInt("setPassText", setPassText);
        args.putString("top_text", topText);
        args.putString("message", text);
        args.putInt("success", success);
        fragment.setArguments(args);
        resultHandler = handler;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        if (getArguments() != null) {

            // Defaults: success -1 counts as not a success, and setPassText -1 falls through to
            // the msgOther branch when OK is clicked.
            final int layout = getArguments().getInt("layout", 0);
            final int success = getArguments().getInt("success", -1);

            final int setPassText = getArguments().getInt("setPassText", -1);
            String topText = getArguments().getString("top_text", "");
            String messageText = getArguments().getString("message", "");

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            dialog.setContentView(layout);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);

            // setPassText 0 or 2 swaps the icon for a warning. Value 2 also selects the msgSecond
            // branch on OK unless success is 1.
            if (setPassText == 0 || setPassText == 2) {
                ImageView imageView = dialog.findViewById(R.id.dialog_img);
                imageView.setImageResource(R.drawable.ic_warning);
            }

            ((TextView) dialog.findViewById(R.id.text_password_result)).setText(messageText);
            ((TextView) dialog.findViewById(R.id.text_status)).setText(topText);

            final TextView btn_ok = dialog.findViewById(R.id.btn_ok);

            // Dismisses without posting any message, so the handler never learns the outcome on
            // this path.
            dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // success is checked before setPassText. For example, success=1 with setPassText=2
            // sends 3 and then 4. success=0 with setPassText=1 sends 1 and then 4. setPassText=0
            // sends 5 and then 4.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (resultHandler != null) {

                        if (success == 1) {
                            Message msg = new Message();
                            msg.what = msgSuccess;
                            resultHandler.sendMessage(msg);
                        } else if (setPassText == msgFirst) {
                            Message msg = new Message();
                            msg.what = msgFirst;
                            resultHandler.sendMessage(msg);
                        } else if (setPassText == msgSecond) {
                            Message msg = new Message();
                            msg.what = msgSecond;
                            resultHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = msgOther;
                            resultHandler.sendMessage(msg);
                        }

                        // Sent after every outcome code, so the handler always sees msgDone last.
                        Message msg = new Message();
                        msg.what = msgDone;
                        resultHandler.sendMessage(msg);
                    }
                }
            });
            dialog.show();
        }

        // Null when there were no arguments, because the field is only assigned inside the branch
        // above.
        return dialog;
    }
}
