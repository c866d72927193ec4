/*
 * Shows a bottom-anchored sort picker for the contacts, notes or browser-links screen and saves
 * the chosen code for that screen. The runtime class of the activity given to show decides which
 * setting is read and written. show stores the activity, inflates the shared dialog_sorting layout
 * and displays the dialog. It then calls initViews, which hides the added, size and delete rows
 * and marks the stored code, and setClickListeners, which sends codes 3 to 6 to onSortSelected.
 * onSortSelected saves the code for the same screen, dismisses the dialog and posts a
 * ReloadAdapterEvent. For an activity of any other class, nothing is marked or saved, but clicks
 * still dismiss the dialog and post the event.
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
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserLinksActivity;
import com.daltenia.gallerylocker.hide.photo.video.contacts.ContactActivity;
import com.daltenia.gallerylocker.hide.photo.video.notes.NoteListActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import org.greenrobot.eventbus.EventBus;
import events.ReloadAdapterEvent;

public class SortingDialogHelper {

    /**
     * Lazily created instance. Once its dialog is shown it is no longer held here, so only the
     * dialog keeps its views.
     */
    public static SortingDialogHelper instance;
    public AppCompatImageView nameAscButton;
    public AppCompatImageView nameDescButton;
    public ConstraintLayout addedLayout;
    public ConstraintLayout createdLayout;
    public ConstraintLayout fileSizeLayout;
    public ConstraintLayout deleteLayout;
    public AppCompatImageView createdAscButton;
    public AppCompatImageView createdDescButton;
    public String tag = SortingDialogHelper.class.getCanonicalName();
    /**
     * Set by show before initViews runs. Both initViews and onSortSelected branch on its class
     * with the same three checks.
     */
    public Activity activity;

    public static SortingDialogHelper getInstance() {
        if (instance == null) {
            instance = new SortingDialogHelper();
        }

        return instance;
    }

    /**
     * Needs the dialog_sorting view. Only the name and created rows stay visible, and the created
     * row is also hidden for contacts.
     */
    public void initViews(View view) {
        nameAscButton = view.findViewById(R.id.name_asc_button);
        nameDescButton = view.findViewById(R.id.name_desc_button);
        createdAscButton = view.findViewById(R.id.created_asc_button);
        createdDescButton = view.findViewById(R.id.created_desc_button);
        addedLayout = view.findViewById(R.id.added_constr);
        addedLayout.setVisibility(View.GONE);
        createdLayout = view.findViewById(R.id.created_constr);
        fileSizeLayout = view.findViewById(R.id.file_size_constr);
        fileSizeLayout.setVisibility(View.GONE);
        deleteLayout = view.findViewById(R.id.delete_constr);
        deleteLayout.setVisibility(View.GONE);
        // Contacts get only the name codes 5 and 6, so a stored 3 or 4 would leave nothing marked.
        if (activity instanceof ContactActivity) {
            highlightSort(Constant.get_Contacts_Sorting());
            createdLayout.setVisibility(View.GONE);
        } else if (activity instanceof NoteListActivity) {
            highlightSort(Constant.get_Notes_Sorting());
        } else if (activity instanceof BrowserLinksActivity) {
            highlightSort(Constant.get_Browser_Sorting());
        }
    }

    /**
     * Codes 3/4 mean created asc/desc and 5/6 mean name asc/desc. For example, 4 tints
     * createdDescButton, and any other code tints nothing.
     */
    public void highlightSort(int sort) {
        if (sort == 3) {
            createdAscButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 4) {
            createdDescButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 5) {
            nameAscButton.setColorFilter(Constant.get_Theme_Color());
        } else if (sort == 6) {
            nameDescButton.setColorFilter(Constant.get_Theme_Color());
        }
    }

    /**
     * The setting is saved before the event because the event carries no data, and reloading code
     * reads the new value from Constant.
     */
    public void onSortSelected(AlertDialog dialog, int sort) {
        if (activity instanceof ContactActivity) {
            Constant.set_Contacts_Sorting(sort);
        } else if (activity instanceof NoteListActivity) {
            Constant.set_Notes_Sorting(sort);
        } else if (activity instanceof BrowserLinksActivity) {
            Constant.set_Browser_Sorting(sort);
        }
        dialog.dismiss();
        EventBus.getDefault().post(new ReloadAdapterEvent());
    }

    public void show(final Activity activity) {
        // Must come before initViews, which picks the stored setting from the activity's class.
        this.activity = activity;
        // Releases the static reference so the next getInstance call builds a new helper.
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
     * The created buttons get listeners even when their row is hidden for contacts. A hidden row
     * cannot be clicked, so contacts only ever save 5 or 6.
     */
    public void setClickListeners(final AlertDialog dialog) {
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
    }

}
