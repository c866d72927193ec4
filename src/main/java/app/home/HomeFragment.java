/*
 * Shows a dashboard of cards, each with a count of stored items, and opens the matching section
 * screen when a card is tapped. onCreateView inflates the layout, and bindViews looks up every
 * card and count label and sends each card's click through onCardClick to openSection. openSection
 * picks the target activity from the clicked view's id. onResume calls refreshCounts, which runs
 * one database query per section, takes each cursor's row count and closes the cursor, so the
 * numbers are recomputed each time the user comes back. The bound views are the state
 * refreshCounts depends on, so it relies on onCreateView having run before onResume.
 */
package app.home;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;
import com.daltenia.gallerylocker.hide.photo.video.audios.AudioFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserLinksActivity;
import com.daltenia.gallerylocker.hide.photo.video.contacts.ContactActivity;
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.notes.NoteListActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.PolicyManager;
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity;

import launcher.ActivityLauncher;

import app.base.BaseFragment;

import app.database.ContactDao;
import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.database.NoteDao;
import app.database.BrowserDao;

public class HomeFragment extends BaseFragment {
    /**
     * Card layouts and count labels are assigned in bindViews and stay null until onCreateView has
     * run; the calculator card has no count label.
     */
    public LinearLayout audioLayout;
    public TextView audioCountText;
    public LinearLayout browserLayout;
    public TextView browserCountText;
    public LinearLayout calculatorLayout;
    public LinearLayout contactLayout;
    public TextView contactsCountText;
    public LinearLayout filesLayout;
    public TextView filesCountText;
    public TextView imagesCountText;
    public LinearLayout notesLayout;
    public TextView notesCountText;
    public LinearLayout picturesLayout;
    public LinearLayout rootLayout;
    public LinearLayout videoLayout;
    public TextView videosCountText;
    public final String appId = "YOUR_ADCOLONY_APP_ID";
    public final String demoTag = "AdColonyDemo";
    public final String zoneId = "YOUR_ADCOLONY_ZONE_ID";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout params be resolved.
        View view = layoutInflater.inflate(R.layout.home_dashboard, viewGroup, false);
        ActivityLauncher.init(getActivity());
        // Binding must finish before the view is returned, because onResume's refreshCounts writes
        // into these text views.
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounting on every resume makes items added or removed inside a section activity show
        // up as soon as the user returns to this screen.
        refreshCounts();
    }

    /**
     * Compares the clicked view's id against seven card ids, each opening its own section activity
     * from the host activity; any id not listed falls to the last branch. Every branch calls
     * getActivity(), so the fragment must be attached when a click arrives.
     */
    public void openSection(View view) {
        if (view.getId() == R.id.pictures_constr) {
            Intent intent = new Intent(getActivity(), ImagesFragmentActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.audio_constr) {
            Intent intent = new Intent(getActivity(), AudioFragmentActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.video_constr) {
            Intent intent = new Intent(getActivity(), VideoFragmentActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.file_constr) {
            Intent intent = new Intent(getActivity(), FileFragmentActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.contact_constr) {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.note_constr) {
            Intent intent = new Intent(getActivity(), NoteListActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.browser_constr) {
            Intent intent = new Intent(getActivity(), BrowserLinksActivity.class);
            BaseUtils.getInstance().swipeBetweenActivities(getActivity());
            getActivity().startActivity(intent);
        } else {
            // Any other card leads back to the calculator screen in a fresh task.
            Intent intent = new Intent(getActivity(), StartActivity.class);
            intent.putExtra("constant_back_to_calculator", 1);
            // CLEAR_TASK together with NEW_TASK finishes every activity in the current task before
            // the calculator starts, so Back from the calculator does not return to this
            // dashboard.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
            BaseUtils.getInstance().swipeBackBetweenActivities(getActivity());
        }
    }

    /**
     * Must be called with the view inflated from home_dashboard, since every id is looked up in
     * it. Each of the eight cards gets a listener that forwards the tapped view to onCardClick.
     * rootLayout is looked up but gets no listener.
     */
    public final void bindViews(View view) {
        rootLayout = view.findViewById(R.id.constraintLayout);
        picturesLayout = view.findViewById(R.id.pictures_constr);
        audioLayout = view.findViewById(R.id.audio_constr);
        videoLayout = view.findViewById(R.id.video_constr);
        filesLayout = view.findViewById(R.id.file_constr);
        contactLayout = view.findViewById(R.id.contact_constr);
        notesLayout = view.findViewById(R.id.note_constr);
        browserLayout = view.findViewById(R.id.browser_constr);
        calculatorLayout = view.findViewById(R.id.calculator_constr);
        imagesCountText = view.findViewById(R.id.txtImageTotCount);
        videosCountText = view.findViewById(R.id.txtVideoTotCount);
        audioCountText = view.findViewById(R.id.txtMusicTotCount);
        filesCountText = view.findViewById(R.id.txtFilesTotCount);
        contactsCountText = view.findViewById(R.id.txtContactTotCount);
        notesCountText = view.findViewById(R.id.txtNotesTotCount);
        browserCountText = view.findViewById(R.id.txtBrowserTotCount);
        picturesLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        this.audioLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        this.videoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        this.filesLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        this.contactLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        this.notesLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        // The calculator card's id matches none of the branches in openSection, so a tap on it
        // reaches the final branch that restarts the calculator task.
        this.calculatorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
        this.browserLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.onCardClick(v);
            }
        });
    }

    /**
     * Runs seven queries one after another on the calling thread, which is the main thread when
     * called from onResume. Each label receives its cursor's row count as text; for example, a
     * cursor with 5 rows makes "" + 5 produce "5". The type codes 1 to 4 passed to getSortedFiles
     * feed the images, videos, audio and files labels, in that order.
     */
    public final void refreshCounts() {
        this.imagesCountText.setText("" +
                countAndClose(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 1)));
        this.videosCountText.setText("" +
                countAndClose(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 2)));
        this.audioCountText.setText("" +
                countAndClose(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 3)));
        this.filesCountText.setText("" +
                countAndClose(VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 4)));
        // Contacts, notes and browser links come from their own DAO methods, which take no type
        // code.
        this.contactsCountText.setText("" +
                countAndClose(ContactDao.getInstance().getAllContacts(DatabaseHelper.getInstance().getReadableDatabase())));
        this.notesCountText.setText("" +
                countAndClose(NoteDao.getInstance().getSortedNotes(DatabaseHelper.getInstance().getReadableDatabase())));
        this.browserCountText.setText("" +
                countAndClose(BrowserDao.getInstance().getAllLinks(DatabaseHelper.getInstance().getReadableDatabase())));
    }

    /**
     * The finally block closes the cursor even if getCount throws, so no cursor stays open after a
     * refresh. The cursor must be non-null, or getCount throws NullPointerException.
     */
    private static int countAndClose(Cursor cursor) {
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * All card listeners share this single entry point, which hands the tapped view to
     * openSection.
     */
    public void onCardClick(View view) {
        openSection(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DevicePolicyManager dpm = (DevicePolicyManager) getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName cn = new ComponentName(getActivity(), PolicyManager.class);
    }
}
