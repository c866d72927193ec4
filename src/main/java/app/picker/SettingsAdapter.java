/*
 * Binds a list of settings rows to a RecyclerView and wires each row's switch, card and spinner to
 * values read and written through Constant. setting_names, setting_icons and get_settings_type are
 * read at the same adapter position, and each row is recognised by comparing its name with a
 * string resource rather than by its index. Switch clicks pass 1 or 0 to Constant setters, card
 * clicks open other screens or dialogs, and spinners either change the launcher icon or hand off
 * to the hosting SettingsActivity. The dialog helpers share two adapter fields: selected for the
 * flip action dialog and isChangingIcon for the icon confirmation. Small static methods forward to
 * these instance members.
 */
package app.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;
import com.daltenia.gallerylocker.hide.photo.video.intruder.UnauthorisedActivity;
import com.daltenia.gallerylocker.hide.photo.video.settings.SettingsActivity;
import com.daltenia.gallerylocker.hide.photo.video.trash.TrashFileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;

import launcher.ActivityLauncher;
import app.database.DatabaseHelper;
import app.database.PrefsDao;
import app.lock.di.LockPreferences;
import org.greenrobot.eventbus.EventBus;
import events.SettingsChangedEvent;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {

    public Activity activity;
    /**
     * flip_action_items are the labels of the flip action dialog; their indexes 0, 1 and 2 are the
     * action codes that dialog's OK button switches on.
     */
    public String[] setting_names, flip_action_items;
    public Drawable[] setting_icons;
    /**
     * Per-row control kind: 1 shows the switch, 2 shows the arrow, and any other value shows the
     * spinner container.
     */
    public int[] get_settings_type;
    public LockPreferences helper;
    /**
     * Set to true when the icon confirmation dialog is opened from the spinner, and back to false
     * when its OK button applies the icon.
     */
    public boolean isChangingIcon = false;


    /**
     * The arrays are kept as the same references, so every one of them must have an entry for each
     * position up to setting_names.length.
     */
    public SettingsAdapter(Activity activity, String[] setting_names, Drawable[] setting_icons, int[] get_settings_type, String[] flip_action_items) {

        this.setting_names = setting_names;
        this.flip_action_items = flip_action_items;
        this.setting_icons = setting_icons;
        this.get_settings_type = get_settings_type;
        this.activity = activity;
        helper = new LockPreferences(activity);
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params from the
        // parent, while RecyclerView attaches the view itself.
        return new SettingsViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_settings, parent, false));
    }

    /**
     * When a second password exists, lets the user choose which password to change, then opens
     * StartActivity with an extra naming that choice.
     */
    public void showChangePasswordDialog(Activity activity) {
        // A one-element array so the anonymous listeners can write the choice; -1 means no item
        // has been tapped yet.
        int[] id = {-1};
        TextView title = new TextView(activity);
        title.setText(activity.getResources().getString(R.string.change_password));
        title.setPadding(20, 30, 20, 30);
        title.setTextSize(20F);
        title.setTextColor(Color.WHITE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCustomTitle(title)
                .setPositiveButton(activity.getResources().getString(R.string.change_password), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(activity, StartActivity.class);
                        // With no choice the intent carries no extra; choice 0 adds
                        // change_password, and any other index (for example 1) adds
                        // change_second_password.
                        if (id[0] != -1) {
                            if (id[0] == 0) {
                                i.putExtra("change_password", true);
                            } else {
                                i.putExtra("change_second_password", true);
                            }
                        }
                        activity.startActivity(i);
                        BaseUtils.getInstance().swipeBetweenActivities(activity);

                    }
                }).setNeutralButton(activity.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).setSingleChoiceItems(activity.getResources().getStringArray(R.array.change_pw_dialog), -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        id[0] = whichButton;
                    }
                });
        // Showing a dialog on a finishing activity can fail, so the dialog is only shown while the
        // activity is still alive.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }



    /**
     * Returns true when notification policy access is granted. Below API level M it returns false,
     * and at exactly level M it returns true even without access. Above M, missing access opens
     * the system access screen and the method returns false. Any exception also yields false.
     */
    public final boolean checkDoNotDisturbPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager mNotificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager.isNotificationPolicyAccessGranted()) {
                    Log.e("volume", "checkDisturbPermission: permission else");
                    return true;
                } else {
                    Log.e("sound","checkDisturbPermission: permission if");
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        // The intent is started with a new-task flag, so the system settings
                        // screen opens as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        return true;
                    }

                }
            }
            Log.e("TAG", "checkDisturbPermission: ");
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Sends the app name as subject and a short recommendation ending with the store link through
     * an ACTION_SEND chooser; any failure to start it is dropped silently.
     */
    public void shareApp() {
        final String applica = "https://play.google.com/store/apps/details?id=com.daltenia.gallerylocker.hide.photo.video";
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            String shareMessage = "Calculator\n\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + applica+"\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
    }


    /**
     * Runs on every bind, including for recycled holders, so each call resets the spinner adapter,
     * the control visibility and the switch state, and replaces all listeners. The listeners
     * capture this bind's position.
     */
    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {

        int[] icons = get_settings_type;

        // Every row gets a spinner adapter. The calculator icon row gets the launcher icon list
        // and every other row gets the lock-type list, even rows where the spinner container stays
        // hidden.
        if (setting_names[position].equals(activity.getString(R.string.change_calculator_icon))) {
            Log.e("setting","onBindViewHolder: setting if");
            bindIconSpinner(holder);
        } else {
            Log.e("setting","onBindViewHolder: setting else");
            bindLockTypeSpinner(holder);
        }
        int icon = icons[position];

        // Only one of the three controls is visible per row; the others are INVISIBLE rather than
        // GONE, so they still take up layout space.
        if (icon == 1) {
            holder.setting_switch.setVisibility(View.VISIBLE);
            holder.setting_arrow.setVisibility(View.INVISIBLE);
            holder.settings_spiner_icons_constr.setVisibility(View.INVISIBLE);
        } else if (icon == 2) {
            holder.setting_switch.setVisibility(View.INVISIBLE);
            holder.settings_spiner_icons_constr.setVisibility(View.INVISIBLE);
            holder.setting_arrow.setVisibility(View.VISIBLE);
        } else {
            holder.setting_switch.setVisibility(View.INVISIBLE);
            holder.settings_spiner_icons_constr.setVisibility(View.VISIBLE);
            holder.setting_arrow.setVisibility(View.INVISIBLE);
        }

        // Each switch row takes its checked state from its own Constant getter, where 1 means on.
        // Rows that match none of these names keep whatever state the recycled switch had.
        if(setting_names[position].equals(activity.getString(R.string.prohibit_screenshots))){
            Log.e("SCREENSHOT", "onBindViewHolder: get screen shot ==> "+Constant.get_ScreenShot_Prohibed());
            if(Constant.get_ScreenShot_Prohibed() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.dark_theme))){
            // The dark theme switch is on only when the stored theme is the AppThemeDark style
            // resource itself.
            if(Constant.get_Theme() == R.style.AppThemeDark){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.fake_account))){
            if(Constant.getSecondAccountEnabled() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.animation_between_screens))){
            if(Constant.get_Animation_Between_Screens() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.intruder_access))){
            Log.e("IntruderSwitch", "onCheckedChanged: 2"+Constant.get_IntruderAccess());
            if(Constant.get_IntruderAccess() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.re_verify))){
            if(Constant.get_ReVerify() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.enable_recently_deleted))){
            if(Constant.get_Recently_Deleted() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.shake_to_exit))){
            if(Constant.getLockIfShake() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }else if(setting_names[position].equals(activity.getString(R.string.flip_down_lock))){
            if(Constant.get_flipLock() == 1){
                holder.setting_switch.setChecked(true);
            }else {
                holder.setting_switch.setChecked(false);
            }
        }

        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // above never write settings. When onClick runs, the switch has already toggled, so
        // isChecked() is the new state.
        holder.setting_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (setting_names[position].equals(activity.getString(R.string.prohibit_screenshots))) {

                    if(holder.setting_switch.isChecked() ){
                        Log.e("SCREENSHOT", "true");
                        Constant.set_ScreenShot_Prohibed(1);
                    }else{
                        Log.e("SCREENSHOT", "false");
                        Constant.set_ScreenShot_Prohibed(0);
                    }

                    // The event is posted after the new value is stored, so subscribers that react
                    // to it read the updated setting.
                    EventBus.getDefault().post(new SettingsChangedEvent());

                    FirebaseConstants.getInstance().log_Settings_Event("prohibit_screenshots", "prohibit_screenshots");
                } else if (setting_names[position].equals(activity.getString(R.string.fake_account))) {

                    if(!holder.setting_switch.isChecked()){
                        Constant.setSecondAccountEnabled(0);
                    }else {
                        // Turning the fake account on needs a non-empty constant_second_passw
                        // preference from the database. Without one, the stored flag is left
                        // unchanged and the forgot-password information dialog opens instead.
                        if(!PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")).isEmpty()){
                            Constant.setSecondAccountEnabled(1);
                        }else {
                            openForgotPasswordDialog(SettingsAdapter.this);
                        }
                    }
                    FirebaseConstants.getInstance().log_Settings_Event("fake_account", "fake_account");
                } else if (setting_names[position].equals(activity.getString(R.string.animation_between_screens))) {
                    if(holder.setting_switch.isChecked())
                        Constant.set_Animation_Between_Screens(1);
                    else{
                        Constant.set_Animation_Between_Screens(0);
                    }

                    FirebaseConstants.getInstance().log_Settings_Event("animation_between_screens", "animation_between_screens");
                } else if (setting_names[position].equals(activity.getString(R.string.intruder_access))) {
                    Log.e("IntruderSwitch", "onCheckedChanged: purchase ==> "+ActivityLauncher.isPurchased(activity));
                    // Turning the switch on stores 1 whether or not policy access is granted. Only
                    // turning it on calls hasDoNotDisturbAccess, once, which may open the system
                    // access screen when access is missing.
                    boolean granted;
                    if (holder.setting_switch.isChecked()) {
                        Log.e("IntruderSwitch", "onCheckedChanged: 1");
                        granted = hasDoNotDisturbAccess(SettingsAdapter.this);
                        Log.e("IntruderSwitch", "onCheckedChanged: permission ==> "+granted);
                        Constant.set_IntruderAccess(1);
                    }else{
                        Constant.set_IntruderAccess(0);
                        // Turning the switch off never opens the access screen; it only reads
                        // whether policy access is already granted, which is false below API level
                        // M.
                        granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted();
                    }
                    if(granted){
                        FirebaseConstants.getInstance().log_Settings_Event("intruder_access", "intruder_access");
                    }


                } else if (setting_names[position].equals(activity.getString(R.string.flip_down_lock))) {
                    // The flip-down lock switch stores its value but records no event, unlike its
                    // neighbours.
                    if(holder.setting_switch.isChecked())
                        Constant.set_flipLock( 1);
                    else
                        Constant.set_flipLock(0);
                } else if (setting_names[position].equals(activity.getString(R.string.re_verify))) {
                    if(holder.setting_switch.isChecked()){
                        Constant.set_ReVerify(1);
                        FirebaseConstants.getInstance().log_Settings_Event("re_verify_1","re_verify_1");
                    }else{
                        Constant.set_ReVerify(0);

                        FirebaseConstants.getInstance().log_Settings_Event("re_verify_0","re_verify_0");
                    }
                } else if (setting_names[position].equals(activity.getString(R.string.enable_recently_deleted))) {
                    if(holder.setting_switch.isChecked()){
                        Constant.set_Recently_Deleted(1);
                        FirebaseConstants.getInstance().log_Settings_Event("enable_recently_deleted_1","enable_recently_deleted_1");
                        // The recycle bin explanation is shown only when the feature is turned on.
                        showRecycleBinInfo();
                    }
                    else{
                        Constant.set_Recently_Deleted(0);
                        FirebaseConstants.getInstance().log_Settings_Event("enable_recently_deleted_0","enable_recently_deleted_0");
                    }

                }else if (setting_names[position].equals(activity.getString(R.string.shake_to_exit))) {
                    Log.e("shake","onCheckedChanged: Shake");
                    if(holder.setting_switch.isChecked()){
                        Log.e("shake","onCheckedChanged: true");
                        Constant.setLockIfShake(1);
                        FirebaseConstants.getInstance().log_Settings_Event("shake_to_exit_1","shake_to_exit_1");
                    }
                    else{
                        Log.e("shake","onCheckedChanged: false");
                        Constant.setLockIfShake(0);
                        FirebaseConstants.getInstance().log_Settings_Event("shake_to_exit_0","shake_to_exit_0");
                    }

                }
            }
        });
        holder.setting_switch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        // The row icon comes from the parallel setting_icons array at the same position.
        holder.setting_icon.setImageDrawable(setting_icons[position]);

        // The card's click handler runs every name check in turn and acts on each one that matches
        // this row's name.
        holder.item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setting_names[position].equals(activity.getString(R.string.intruder_photo))) {
                    Intent i = new Intent(activity, UnauthorisedActivity.class);
                    activity.startActivity(i);
                    BaseUtils.getInstance().swipeBetweenActivities(activity);
                }
                if (setting_names[position].equals(activity.getString(R.string.share_app))) {
                    shareApp();
                }
                if (setting_names[position].equals(activity.getString(R.string.rate_us))) {
                    try {
                        // Starting the market URI throws when no app can handle it; the catch then
                        // opens the same package's store page over https.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (Exception e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                }
                if (setting_names[position].equals(activity.getString(R.string.flip_down_action))) {
                    openFlipActionDialog(SettingsAdapter.this);
                }
                if (setting_names[position].equals(activity.getString(R.string.change_password))) {
                    // With a second password stored, the user picks which password to change.
                    // Otherwise StartActivity opens directly with change_password.
                    if (!PrefsDao.getInstance().getPrefValue(PrefsDao.getInstance().queryPref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_second_passw")).isEmpty()) {
                        showChangePasswordDialog(activity);
                    } else {
                        Intent i = new Intent(activity, StartActivity.class);
                        i.putExtra("change_password", true);
                        activity.startActivity(i);
                        BaseUtils.getInstance().swipeBetweenActivities(activity);
                    }
                }
                if (setting_names[position].equals(activity.getString(R.string.recycle_bin))) {
                    activity.startActivity(new Intent(activity, TrashFileFragmentActivity.class));
                }
            }
        });

        holder.setting_title.setText(setting_names[position]);

        // In this callback, position is the chosen spinner item, not the row index; the row is
        // found through holder.getAdapterPosition().
        holder.setting_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("icon","onItemSelected: ");
                if (setting_names[holder.getAdapterPosition()].equals(activity.getString(R.string.change_calculator_icon))) {
                    // The stored icon is clamped so -1 counts as 0. For example, if the stored
                    // value is -1, the bind selects item 0, so the initial selection callback for
                    // 0 opens no dialog; picking item 3 opens the confirmation.
                    if(position != Math.max(0, Constant.get_App_Icon())) {
                        isChangingIcon = true;
                        showIconChangeDialog(position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The touch listener is set on every row's spinner, but only the unlock type row reacts to
        // it.
        holder.setting_spinner.setOnTouchListener((v, motionEvent) -> onSpinnerTouched(position, v, motionEvent));

    }

    /**
     * On finger-up over the unlock type row, it asks SettingsActivity to show its lock type
     * dialog. It returns true so the spinner does not handle the touch as well. This cast requires
     * the adapter's activity to be a SettingsActivity.
     */
    private boolean onSpinnerTouched(int position, View v, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (setting_names[position].equals(activity.getString(R.string.unlock_type))) {
                ((SettingsActivity) activity).showLockTypeDialog();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a non-cancelable prompt from dialog_prompt. OK stores flip action 2 with the typed
     * text only when URLUtil.isValidUrl accepts it; otherwise it shows a toast and stores nothing.
     */
    public final void showUrlInputDialog(int position) {

        EditText url = new EditText(activity);
        url.setHint("Enter url");
        url.setBackgroundResource(R.drawable.bg_stroke_grey);
        url.setInputType(InputType.TYPE_CLASS_TEXT);
        url.setFocusable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 10);
        url.setLayoutParams(params);
        url.setCursorVisible(true);
        url.setTextSize(16);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt, null);
        EditText et_url = dialogLayout.findViewById(R.id.etUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialThemeDialog);
        builder.setTitle("New Website")
                .setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (URLUtil.isValidUrl(et_url.getText().toString())) {
                            // The action code and its URL are stored together, so action 2 is only
                            // ever written here with a URL that passed validation.
                            Constant.set_flipAction(2);
                            Constant.set_flipActionApp(et_url.getText().toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(activity, "Enter proper website url", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                .show();
    }

    /**
     * Set to the stored action when the flip action dialog opens, then updated by taps in it. OK
     * acts on this index.
     */
    public int selected = 0;

    /**
     * Opens a single-choice dialog preselected with the stored flip action. Taps only update
     * selected; nothing is decided until OK.
     */
    public final void showFlipActionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialThemeDialog);
        builder.setTitle("Choose Action");

        // The stored action value is used directly as the preselected index, so it must be a valid
        // index into flip_action_items.
        int checkedItem = Constant.get_flipAction();
        selected = checkedItem;

        builder.setSingleChoiceItems(flip_action_items, checkedItem, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected = which;

            }
        });

        // add OK and Cancel buttons
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing 1 opens the app picker and choosing 2 opens the URL prompt; neither
                // stores the action here. Any other choice, including 0, stores 0 at once.
                switch (selected){
                    case 1:
                        openSecurityFragment(SettingsAdapter.this);
                        break;
                    case 2:
                        // The selected index (always 2 here) is passed to the URL prompt.
                        openUrlDialog(SettingsAdapter.this, getSelectedFlipAction(SettingsAdapter.this));
                        break;
                    default:
                        Constant.set_flipAction(0);
                        break;
                }

            }
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user clicked CANCEL
                dialog.dismiss();

            }
        });

        // create and show the alert dialog
        builder.show();
    }

    /**
     * Explains how to reach the second-password setup, then opens StartActivity with
     * constant_setup_second_password and finishes the current activity. The dialog cannot be
     * cancelled, so OK is the only way out.
     */
    public final void showForgotPasswordInfo() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialog).create();
        alertDialog.setTitle("Information");
        alertDialog.setMessage(activity.getString(R.string.press_11223344_button_in_case_of_you_forgot_password));
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(activity, StartActivity.class);
                i.putExtra("constant_setup_second_password", true);
                activity.startActivity(i);
                // Finishing removes the settings screen from the back stack, so leaving the setup
                // screen does not return to it.
                activity.finish();
            }
        });
        alertDialog.show();
    }
    /**
     * Asks the user to confirm the icon at the given spinner index. On OK it stores the index,
     * applies it through BaseUtils.changeAppIconDynamically and clears isChangingIcon.
     */
    public void showIconChangeDialog(int position){
        AlertDialog dialog =  new AlertDialog.Builder(activity, R.style.AlertDialogStyle).create();
        dialog.setTitle(activity.getString(R.string.replacing_icon_title));
        dialog.setMessage(activity.getString(R.string.replacing_icon_description));
        // With cancelling disabled and only an OK button, a dialog that is shown stays up until
        // the icon is applied.
        dialog.setCancelable(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,activity.getString(R.string.ok), (dialog1, which) -> {
            Constant.set_App_Icon(position);
            BaseUtils.getInstance().changeAppIconDynamically(activity, position);
            isChangingIcon = false;
        });
        if (!activity.isFinishing()) {
            // The window feature must be requested before the dialog is shown. The transparent
            // background is then replaced by the rounded white drawable, and dimming behind the
            // dialog is turned off.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_white_rounded);
            dialog.show();
        }

    }
    /**
     * Non-cancelable explanation of the recycle bin; its OK handler is empty because AlertDialog
     * buttons dismiss the dialog themselves.
     */
    public void showRecycleBinInfo(){
        AlertDialog dialog =  new AlertDialog.Builder(activity, R.style.AlertDialogStyle).create();
        dialog.setTitle(activity.getString(R.string.recycler_bin));
        dialog.setMessage(activity.getString(R.string.recycler_bin_description));
        dialog.setCancelable(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,activity.getString(R.string.ok), (dialog1, which) -> {

        });
        if (!activity.isFinishing()) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_white_rounded);
            dialog.show();
        }

    }

    /**
     * Shows an AppPickerDialog through the support fragment manager, under the tag that dialog
     * reports; the activity must be an AppCompatActivity.
     */
    public final void showSecurityFragment() {
        AppPickerDialog dialog = new AppPickerDialog();
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), dialog.getTagName());
    }

    @Override
    public int getItemCount() {
        return setting_names.length;
    }

    public static void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Holds one row's views, found once by id so that binding does not search the layout again.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {

        public ImageView setting_icon, setting_arrow;
        public TextView setting_title;
        public SwitchCompat setting_switch;
        public CardView item_card;
        public AppCompatSpinner setting_spinner;
        public ConstraintLayout settings_spiner_icons_constr;


        public SettingsViewHolder(View itemView) {
            super(itemView);
            setting_icon = itemView.findViewById(R.id.settings_icon);
            setting_title = itemView.findViewById(R.id.setings_title);
            setting_switch = itemView.findViewById(R.id.settings_switch);
            setting_arrow = itemView.findViewById(R.id.settings_arrow);
            item_card = itemView.findViewById(R.id.layoutItem);
            settings_spiner_icons_constr = itemView.findViewById(R.id.settings_spiner_icons_constr);
            setting_spinner = itemView.findViewById(R.id.settings_spiner_icons);
        }
    }

    /**
     * Gives the spinner the twelve launcher icons. The stored icon value selects the item
     * directly, except that 0 and -1 both select item 0.
     */
    public void bindIconSpinner(SettingsViewHolder holder) {

        holder.setting_spinner.setAdapter(new ItemSpinnerAdapter(activity, new Integer[]{
                R.mipmap.ic_launcher_main,
                R.mipmap.ic_launcher_free_blue,
                R.mipmap.ic_launcher_free_orange,
                R.mipmap.ic_launcher_free_yellow,
                R.mipmap.ic_launcher_free_big_blue,
                R.mipmap.ic_launcher_premium_black,
                R.mipmap.ic_launcher_premium_black_blue,
                R.mipmap.ic_launcher_premium_dark_blue_grey,
                R.mipmap.ic_launcher_premium_dark_grey_blue,
                R.mipmap.ic_launcher_premium_green,
                R.mipmap.ic_launcher_premium_grey_blue,
                R.mipmap.ic_launcher_premium_old
        }, R.layout.spinner_value_layout));

        // For example, a stored value of 5 selects the sixth icon; any stored value must stay
        // below 12 to be a valid selection.
        if (Constant.get_App_Icon() != 0 &&
                Constant.get_App_Icon() != -1)
            holder.setting_spinner.setSelection(Constant.get_App_Icon());
        else
            holder.setting_spinner.setSelection(0);
    }

    /**
     * Gives the spinner the three lock-type drawables and selects the stored pin type. As with
     * icons, 0 and -1 select item 0, and for example 2 selects the third drawable.
     */
    public void bindLockTypeSpinner(SettingsViewHolder holder) {


        holder.setting_spinner.setAdapter(new ItemSpinnerAdapter(activity, new Integer[]{
                R.drawable.ic_number_password,
                R.drawable.ic_time,
                R.drawable.ic_fingerpr
        }, R.layout.spinner_lock_type_layout));
        if (Constant.get_Pin_Type() != 0 &&
                Constant.get_Pin_Type() != -1)
            holder.setting_spinner.setSelection(Constant.get_Pin_Type());
        else
            holder.setting_spinner.setSelection(0);
    }

    /**
     * These static helpers forward to the instance members of the given adapter so other code can
     * reach them; none of them adds its own logic.
     */
    public static void openFlipActionDialog(SettingsAdapter adapter){
        adapter.showFlipActionDialog();
    }
    public static boolean hasDoNotDisturbAccess(SettingsAdapter adapter){
        return adapter.checkDoNotDisturbPermission();
    }

    public static void openForgotPasswordDialog(SettingsAdapter adapter){
        adapter.showForgotPasswordInfo();
    }

    public static int getSelectedFlipAction(SettingsAdapter adapter){
        return adapter.selected;
    }

    /**
     * Both setters return the field's value after assigning it, which is always the argument just
     * passed in.
     */
    public static int setSelectedFlipAction(SettingsAdapter adapter,int index){
        adapter.selected = index;
        return adapter.selected;
    }

    public static boolean setIconChanging(SettingsAdapter adapter,boolean isit){
        adapter.isChangingIcon = isit;
        return adapter.isChangingIcon;
    }

    public static void openUrlDialog(SettingsAdapter adapter,int position){
        adapter.showUrlInputDialog(position);
    }

    public static void openSecurityFragment(SettingsAdapter adapter){
        adapter.showSecurityFragment();
    }

}
