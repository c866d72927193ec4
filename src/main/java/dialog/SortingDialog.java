/*
 * Shows a sort-order chooser for the folder lists of the image, video, audio and file screens.
 * show records the activity, builds and shows an AlertDialog from the inflated layout, then calls
 * initViews and setClickListeners. initViews hides three unused sections and marks the stored
 * order for that activity type. Each of the four buttons maps to a code from 3 to 6. applySorting
 * writes the chosen code to the Constant setting matching the activity type, dismisses the dialog
 * and posts ReloadAdapterEvent on the default EventBus.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.audios.AudioFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;

import events.ReloadAdapterEvent;
import org.greenrobot.eventbus.EventBus;

public class SortingDialog {

    /**
     * Shared instance handed out by getInstance and cleared again by show.
     */
    public static SortingDialog instance = null;
    /**
     * Set by show and read by initViews and applySorting, which choose a Constant setting by its
     * runtime type; for an activity of none of the four types nothing is read or stored, but the
     * dialog still closes and the event is still posted.
     */
    public Activity activity;
    public String className = SortingDialog.class.getCanonicalName();
    public LinearLayout addedLayout, fileSizeLayout, deleteLayout;
    public AppCompatImageView createdAscButton, createdDescButton, nameAscButton, nameDescButton;

    /**
     * Lazily created instance. Once its dialog is shown it is no longer held here, so only the
     * dialog keeps its views.
     */
    public static SortingDialog getInstance() {
        if (instance == null) {
            instance = new SortingDialog();
        }
        return instance;
    }

    // region Initialize Views
    public void initViews(View view) {
        createdAscButton = view.findViewById(R.id.created_asc_button);
        createdDescButton = view.findViewById(R.id.created_desc_button);
        nameAscButton = view.findViewById(R.id.name_asc_button);
        nameDescButton = view.findViewById(R.id.name_desc_button);
        addedLayout = view.findViewById(R.id.added_constr);
        // The shared layout also has added, file-size and delete sections; all three are hidden,
        // so only the four created/name buttons are offered.
        addedLayout.setVisibility(View.GONE);
        fileSizeLayout = view.findViewById(R.id.file_size_constr);
        fileSizeLayout.setVisibility(View.GONE);
        deleteLayout = view.findViewById(R.id.delete_constr);
        deleteLayout.setVisibility(View.GONE);

        // The activity field must already be set by show before this runs, since the stored order
        // is looked up by activity type.
        if (activity instanceof ImagesFragmentActivity) {
            setSortIndicator(Constant.get_Image_folders_Sorting());
        } else if (activity instanceof VideoFragmentActivity) {
            setSortIndicator(Constant.get_Video_folders_Sorting());
        } else if (activity instanceof AudioFragmentActivity) {
            setSortIndicator(Constant.get_Audio_folders_Sorting());
        } else if (activity instanceof FileFragmentActivity) {
            setSortIndicator(Constant.get_Fildes_folders_Sorting());
        }
    }
    // endregion

    // region Set Sort Indicator
    public void setSortIndicator(int sorting) {
        // Codes map to buttons the same way as in setClickListeners: 3 created ascending, 4
        // created descending, 5 name ascending, 6 name descending. For example, a stored 5 gives
        // nameAscButton the ic_up_new image. Any other code leaves all four buttons as laid out.
        if (sorting == 3)
            createdAscButton.setImageResource(R.drawable.ic_up_new);
        else if (sorting == 4)
            createdDescButton.setImageResource(R.drawable.ic_up_new);
        else if (sorting == 5)
            nameAscButton.setImageResource(R.drawable.ic_up_new);
        else if (sorting == 6)
            nameDescButton.setImageResource(R.drawable.ic_up_new);
    }
    // endregion

    // region Apply Sorting
    public void applySorting(AlertDialog dialog, int sorting) {
        if (activity instanceof ImagesFragmentActivity) {
            Constant.set_Image_Folders_Sorting(sorting);
        } else if (activity instanceof VideoFragmentActivity) {
            Constant.set_Video_Folders_Sorting(sorting);
        } else if (activity instanceof AudioFragmentActivity) {
            Constant.set_Audio_Folders_Sorting(sorting);
        } else if (activity instanceof FileFragmentActivity) {
            Constant.set_Fildes_Folders_Sorting(sorting);
        }
        // The new order is written to Constant before dismissing and posting, and the event is
        // built with no arguments, so the stored setting is what carries the choice.
        dialog.dismiss();
        EventBus.getDefault().post(new ReloadAdapterEvent());
    }
    // endregion

    // region Show Dialog
    public void show(Activity activity) {
        this.activity = activity;
        // The shared reference is cleared only when it is this object, so showing a separately
        // created instance leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        // The layout is inflated with no parent because AlertDialog.Builder.setView supplies the
        // container.
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_shorting_new, null, false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        // Views are looked up on the inflated view after the dialog is shown, and listeners are
        // bound only after that.
        initViews(view);
        setClickListeners(dialog);
    }
    // endregion

    public void setClickListeners(AlertDialog dialog) {
        createdAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySorting(dialog, 3);
            }
        });

        createdDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySorting(dialog, 4);
            }
        });

        nameAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySorting(dialog, 5);
            }
        });

        nameDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySorting(dialog, 6);
            }
        });
    }
}
