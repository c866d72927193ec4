/*
 * Shows a centered sort picker for one media list and saves the chosen code for that list. The
 * sortType given to show selects which setting is read and written: 1 images, 2 videos, 3 audio, 4
 * other files. show stores sortType, inflates dialog_shorting_new and displays the dialog. It then
 * calls initViews, which binds the eight buttons, hides the delete row and marks the stored code,
 * and setClickListeners, which sends codes 1 to 8 to onSortSelected. onSortSelected saves the code
 * under the same sortType, dismisses the dialog and posts a ReloadAdapterEvent. sortType must be
 * set before initViews and before any click, since both branch on it.
 */
package dialog;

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
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import org.greenrobot.eventbus.EventBus;
import events.ReloadAdapterEvent;

public class MediaSortingDialogHelper {

    /**
     * Cleared by show, so each getInstance call after a show returns a new helper.
     */
    public static MediaSortingDialogHelper instance;
    public AppCompatImageView nameAscButton;
    public AppCompatImageView nameDescButton;
    public AppCompatImageView addedAscButton;
    public AppCompatImageView addedDescButton;
    public AppCompatImageView fileSizeAscButton;
    public AppCompatImageView fileSizeDescButton;
    public LinearLayout deleteLayout;
    public AppCompatImageView createdAscButton;
    public AppCompatImageView createdDescButton;
    public String tag = MediaSortingDialogHelper.class.getCanonicalName();
    /**
     * Set by show. Any value outside 1 to 4 means nothing is marked and nothing is saved, but a
     * click still dismisses the dialog and posts the reload event.
     */
    public int sortType;

    public static MediaSortingDialogHelper getInstance() {
        if (instance == null) {
            instance = new MediaSortingDialogHelper();
        }

        return instance;
    }

    /**
     * Needs the dialog_shorting_new view. Only the delete row is hidden, so all eight added,
     * created, name and size buttons stay usable.
     */
    public void initViews(View view) {
        addedAscButton = view.findViewById(R.id.added_asc_button);
        addedDescButton = view.findViewById(R.id.added_desc_button);
        createdAscButton = view.findViewById(R.id.created_asc_button);
        createdDescButton = view.findViewById(R.id.created_desc_button);
        nameAscButton = view.findViewById(R.id.name_asc_button);
        nameDescButton = view.findViewById(R.id.name_desc_button);
        fileSizeAscButton = view.findViewById(R.id.file_size_asc_button);
        fileSizeDescButton = view.findViewById(R.id.file_size_desc_button);
        deleteLayout = view.findViewById(R.id.delete_constr);
        deleteLayout.setVisibility(View.GONE);
        // Reads the stored code of the list picked by sortType. For example, sortType 2 marks the
        // button for the current video sort.
        if (sortType == 1) {
            highlightSort(Constant.get_Image_Sorting());
        } else if (sortType == 2) {
            highlightSort(Constant.get_Video_Sorting());
        } else if (sortType == 3) {
            highlightSort(Constant.get_Audio_Sorting());
        } else if (sortType == 4) {
            highlightSort(Constant.get_File_Sorting());
        }
    }

    /**
     * Marks the chosen button by swapping its image to ic_up_new rather than tinting it. Codes 1/2
     * added, 3/4 created, 5/6 name, 7/8 size, ascending first. For example, 3 marks
     * createdAscButton, and codes outside 1 to 8 change nothing.
     */
    public void highlightSort(int sort) {
        switch (sort) {
            case 1:
                addedAscButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 2:
                addedDescButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 3:
                createdAscButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 4:
                createdDescButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 5:
                nameAscButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 6:
                nameDescButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 7:
                fileSizeAscButton.setImageResource(R.drawable.ic_up_new);
                break;
            case 8:
                fileSizeDescButton.setImageResource(R.drawable.ic_up_new);
                break;
        }
    }

    /**
     * Saves under the same sortType branch that initViews read, then dismisses. The event is
     * posted last so reloading code reads the saved value.
     */
    public void onSortSelected(AlertDialog dialog, int sort) {
        if (sortType == 1) {
            Constant.set_Image_Sorting(sort);
        } else if (sortType == 2) {
            Constant.set_Video_Sorting(sort);
        } else if (sortType == 3) {
            Constant.set_Audio_Sorting(sort);
        } else if (sortType == 4) {
            Constant.set_File_Sorting(sort);
        }
        dialog.dismiss();
        EventBus.getDefault().post(new ReloadAdapterEvent());
    }

    /**
     * sortType is assigned before initViews runs, because initViews uses it to pick the stored
     * code.
     */
    public void show(final Activity activity, int sortType) {
        if (instance == this) {
            instance = null;
        }
        // The view is set on the created AlertDialog instead of the builder, before show is
        // called.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.sortType = sortType;
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_shorting_new, null, false);
        dialog.setView(v);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        initViews(v);
        setClickListeners(dialog);
    }

    /**
     * The code sent by each button matches the case in highlightSort for the same button.
     */
    public void setClickListeners(final AlertDialog dialog) {
        addedAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 1);
            }
        });

        addedDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 2);
            }
        });

        createdAscButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 3);
            }
        });

        createdDescButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected(dialog, 4);
            }
        });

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

    }

}
