/*
 * Shows a bottom-anchored sort picker for deleted files and saves the chosen sort code for deleted
 * files. The picker reuses the shared sorting layout with its added and created rows hidden.
 * getInstance hands out a helper, and show(activity) builds and displays the dialog. show then
 * calls initViews to bind the buttons and tint the stored choice, and setClickListeners to wire
 * each button to a fixed code. A click runs onSortSelected, which saves the code, dismisses the
 * dialog and posts a ReloadAdapterEvent so subscribers reload. initViews must run before
 * setClickListeners, because the listeners attach to the button fields that initViews fills.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import org.greenrobot.eventbus.EventBus;
import events.ReloadAdapterEvent;

public class DeletedFilesSortingHelper {

    public static DeletedFilesSortingHelper instance;
    public AppCompatImageView deleteAscButton;
    public AppCompatImageView deleteDescButton;
    public AppCompatImageView nameAscButton;
    public AppCompatImageView nameDescButton;
    public AppCompatImageView fileSizeAscButton;
    public AppCompatImageView fileSizeDescButton;
    public ConstraintLayout addedLayout;
    public ConstraintLayout createdLayout;
    public String tag = DeletedFilesSortingHelper.class.getCanonicalName();
    public Activity activity;

    /**
     * Lazily created instance. Once its dialog is shown it is no longer held here, so only the
     * dialog keeps its views.
     */
    public static DeletedFilesSortingHelper getInstance() {
        if (instance == null) {
            instance = new DeletedFilesSortingHelper();
        }

        return instance;
    }

    /**
     * Needs the inflated dialog_sorting view. The added and created rows are hidden because this
     * dialog only handles deleted-date, name and size codes (5 to 10).
     */
    public void initViews(View view) {
        deleteAscButton = view.findViewById(R.id.delete_asc_button);
        deleteDescButton = view.findViewById(R.id.delete_desc_button);
        nameAscButton = view.findViewById(R.id.name_asc_button);
        nameDescButton = view.findViewById(R.id.name_desc_button);
        fileSizeAscButton = view.findViewById(R.id.file_size_asc_button);
        fileSizeDescButton = view.findViewById(R.id.file_size_desc_button);
        addedLayout = view.findViewById(R.id.added_constr);
        addedLayout.setVisibility(View.GONE);
        createdLayout = view.findViewById(R.id.created_constr);
        createdLayout.setVisibility(View.GONE);
        // Marks the setting as it stands before any click, so the user sees the current order.
        highlightSort(Constant.get_Deleted_Files_Sorting());
    }

    /**
     * Maps a code to one button: 9/10 deleted asc/desc, 5/6 name asc/desc, 7/8 size asc/desc. For
     * example, a stored 7 tints fileSizeAscButton. Any other code tints nothing. It never clears a
     * tint, which is enough here because each show inflates fresh views.
     */
    public void highlightSort(int sort) {
        if (sort == 9) {
            deleteAscButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 10) {
            deleteDescButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 5) {
            nameAscButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 6) {
            nameDescButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 7) {
            fileSizeAscButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 8) {
            fileSizeDescButton.setColorFilter(Constant.get_Theme_Color());
        }
    }

    /**
     * The setting is saved before the event is posted because ReloadAdapterEvent carries no data.
     * Subscribers have to read the new code from Constant when they reload.
     */
    public void onSortSelected(AlertDialog dialog, int sort) {
        Constant.set_Deleted_Files_Sorting(sort);
        dialog.dismiss();
        EventBus.getDefault().post(new ReloadAdapterEvent());
    }

    /**
     * Call on a helper from getInstance. The stored activity is not read anywhere else in this
     * class.
     */
    public void show(final Activity activity) {
        this.activity = activity;
        // Drops the static reference so the next getInstance call builds a new helper instead of
        // reusing these view fields.
        if (instance == this) {
            instance = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sorting, null, false);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
        initViews(view);
        setClickListeners(dialog);
    }

    /**
     * The codes passed here must match the mapping in highlightSort, or the tinted button would
     * not match the saved order. Each listener captures this dialog so it can dismiss it.
     */
    public void setClickListeners(final AlertDialog dialog) {
        nameAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 5);
            }
        });

        nameDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 6);
            }
        });

        fileSizeAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 7);
            }
        });

        fileSizeDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 8);
            }
        });
        deleteAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 9);
            }
        });

        deleteDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 10);
            }
        });
    }

}
