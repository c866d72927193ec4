/*
 * Shows the contacts held in the database opened by DatabaseHelper in a RecyclerView whose
 * ContactAdapter reads from a Cursor. The list is kept in step with search text, menu choices and
 * EventBus events by swapping in fresh cursors from ContactDao. Row selection is stored as a flag
 * in the database, so delete acts on flagged rows and several paths reset every flag to 0. The
 * adapter reports taps back through the Handler, whose messages open the dialer, the add-contact
 * dialog or an SMS app. The first load runs from onCreateOptionsMenu, not onCreate.
 */
package com.daltenia.gallerylocker.hide.photo.video.contacts;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil;
import com.github.ybq.android.spinkit.SpinKitView;

import launcher.ActivityLauncher;

import app.callbacks.TextCallback;

import app.contacts.ContactAdapter;

import app.database.ContactDao;
import app.database.DatabaseHelper;

import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.LongClickEvent;
import events.ReloadAdapterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactActivity extends BaseActivity implements TextCallback {
    @Override
    public void onTextReady(CharSequence str) {
        this.searchContacts(String.valueOf(str));
    }

    public Toolbar contactToolbar;
    public RecyclerView contactsRecyclerView;
    /**
     * Written by handler cases 1 and 3 just before they act; callContact checks this field rather
     * than its own argument.
     */
    public String selectedNumber;
    public String TAG = ContactActivity.class.getCanonicalName();
    public LinearLayout adsLayout;
    public SpinKitView loader;
    public ContactAdapter contactsAdapter;
    // 1: dial a number, 2: add a contact, 3: compose an SMS
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    // The try below only covers the launch, so a launch failure is logged and
                    // swallowed.
                    selectedNumber = (String) msg.obj;
                    try {
                        callContact(selectedNumber);
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());

                    }
                    return false;
                }
                case 2: {
                    ContactsModel cont = (ContactsModel) msg.obj;
                    // A message without a contact object is ignored instead of opening the dialog.
                    if (cont == null) {
                        return false;
                    } else {
                        showAddContactDialog(cont.contact_Name, cont.contact_Number);
                        return false;
                    }

                }
                case 3: {

                    selectedNumber = (String) msg.obj;
                    try {
                        Log.e("MESSAGE", "onRequestPermissionsResult: ==>");
                        composeSms(selectedNumber);
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    return false;
                }
            }
            return false;
        }
    });

    public void callContact(final String number) {
        // Dials only when the handler stored a non-null number, so a message with no number does
        // nothing.
        if (selectedNumber != null) {
            Log.e("CALL", "callContact: ");
            // ACTION_DIAL opens the dialer with the number filled in and places no call;
            // Uri.fromParts escapes the number for the tel scheme.
            ActivityLauncher.launch(this, new Intent("android.intent.action.DIAL", Uri.fromParts("tel", number, (String) null)), false, "");
        }
    }

    public void composeSms(String it) {
        Log.e("MESSAGE", "composeSmsMessage: ");
        // ACTION_VIEW on an sms: URI opens a messaging app addressed to this number.
        ActivityLauncher.launch(this, (new Intent("android.intent.action.VIEW", Uri.fromParts("sms", it, (String) null))), false, "");
    }

    /**
     * Removes every row flagged as selected, then reloadContacts leaves selection mode and
     * rebuilds the list; nothing happens before the first adapter exists.
     */
    public final void deleteSelectedContacts() {
        if (contactsAdapter != null) {
            ContactDao.getInstance().deleteSelected(DatabaseHelper.getInstance().getWritableDatabase());
            reloadContacts();
        }

    }

    public final void initViews() {

        this.addButton = this.findViewById(R.id.fab_add);
        this.contactsRecyclerView = this.findViewById(R.id.recyclerview);
        this.contactToolbar = this.findViewById(R.id.toolbar);
        this.searchEditText = this.findViewById(R.id.editSearch);
        View root = this.getWindow().getDecorView();
        View contentView = root.findViewById(android.R.id.content);
        // Passed the activity's content root rather than the decor view.
        this.findContactsNotesBrowserViews(contentView);
        this.loader = this.findViewById(R.id.loader);
        adsLayout = this.findViewById(R.id.lrAds);


        // The ad area is hidden entirely when ads should not show.
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(this);
        }
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places its cursor.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                searchCallback = ContactActivity.this;
                showSearch(searchEditText, false);
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Repeated on each change, so typing works even when the field was never touched
                // first.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                searchCallback = ContactActivity.this;
                showSearch(searchEditText, false);
            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Clearing the search restores the full list; a cursor that is not handed to the
                // adapter is closed, and an empty table leaves the previous results on screen.
                if (searchEditText.getText().length() <= 0) {
                    startSearch("Contact");
                    Cursor query = ContactDao.getInstance().getAllContacts(DatabaseHelper.getInstance().getReadableDatabase());
                    if (query != null) {
                        if (query.getCount() > 0) {
                            if (contactsAdapter != null) {
                                setLayoutMode(Constant.get_Contacts_Layout(), contactsRecyclerView, 3);
                                contactsAdapter.swapCursor(query);
                            } else {
                                query.close();
                            }
                        } else {
                            query.close();
                        }
                    }
                }

            }
        });


    }

    public void reloadContacts() {
        showLayoutAndRun(new Runnable() {
            public void run() {

                // Leaves selection mode before the flags are cleared so no stale check marks
                // remain.
                if (contactsAdapter != null) {
                    contactsAdapter.setSelectionMode(false);
                }


                // Clears every selection flag before the rebuild, so the new cursor starts with
                // nothing selected.
                ContactDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
                loadContacts();
            }
        }, false, 5);
    }

    public final void searchContacts(String text) {
        // The search cursor replaces the adapter's data; without an adapter it is closed so it
        // does not stay open.
        Cursor cursor = ContactDao.getInstance().search(text, DatabaseHelper.getInstance().getReadableDatabase());
        if (contactsAdapter != null) {
            contactsAdapter.swapCursor(cursor);
        } else if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Builds a new adapter on each call, which is how the grid and list menu items apply a layout
     * change. An empty table closes the cursor and shows the error state. Any exception, including
     * a null cursor, is only logged and leaves the loader as it was.
     */
    public void loadContacts() {
        try {


        Cursor cursor = ContactDao.getInstance().getAllContacts(DatabaseHelper.getInstance().getReadableDatabase());
            if (cursor.getCount() == 0) {
                cursor.close();
                this.loader.setVisibility(View.GONE);
                this.showErrorState(this.contactsRecyclerView, this);

            } else {
                this.setLayoutMode(Constant.get_Contacts_Layout(), this.contactsRecyclerView, 3);

                setSearchVisible(true);
                this.setSelectMenuVisible(true);
                this.setSortMenuVisible(false);
                // Stores the row count under "totalcontact" each time a non-empty list loads.
                SharedPrefsUtil.save(this, "totalcontact", cursor.getCount());
                this.contactsAdapter = new ContactAdapter(this, this.handler, cursor);
                this.contactsRecyclerView.setAdapter(this.contactsAdapter);

                this.loader.setVisibility(View.GONE);
                this.hideErrorState(this.contactsRecyclerView);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSelectedFilesEvent(DeleteFilesEvent event) {
        this.deleteSelectedContacts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickEvent event) {
        // Both cursors are fresh, so the adapter shows the flag the long click set and the menu
        // counts match it.
        this.updateForFragment(null);
        if (contactsAdapter != null) {
            Cursor cursor = ContactDao.getInstance().getAllContacts(DatabaseHelper.getInstance().getReadableDatabase());

            // The selected rows are read before the swap so the menu reflects the flags that the
            // long click has just set.
            Cursor selected = ContactDao.getInstance().getSelectedContacts(DatabaseHelper.getInstance().getReadableDatabase());
            updateMenuForCursors(selected, cursor, false);
            contactsAdapter.setSelectionMode(true);
            contactsAdapter.swapCursor(cursor);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataChangedEvent(DataChangedEvent event) {
        // Reloads all contacts even while a search is active, so a data change drops the current
        // filter.
        Cursor cursor = ContactDao.getInstance().getAllContacts(DatabaseHelper.getInstance().getReadableDatabase());


        if (contactsAdapter != null) {
            contactsAdapter.swapCursor(cursor);
        }

    }

    //lifeCycles
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is tinted before the layout is set.
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pad_numeric_text_background_color));

        this.setContentView(R.layout.activity_contacts_notes);

        // Needs the inflated layout, so it must follow setContentView; setupToolbar must follow it
        // in turn because contactToolbar is assigned there.
        this.initViews();

        this.setupToolbar(this.contactToolbar, null, this.getString(R.string.contacts), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The item fields are set before loadContacts runs, so that method's menu visibility calls
        // have items to act on. The load therefore repeats whenever the menu is created again.
        this.getMenuInflater().inflate(R.menu.image_menu, menu);
        this.menuItemSelect = menu.findItem(R.id.item_select);
        this.menuItemSortBy = menu.findItem(R.id.item_edit);
        this.menuItemLayout = menu.findItem(R.id.item_grid);
        this.menuItemDelete = menu.findItem(R.id.item_list);
        this.loadContacts();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Enters selection mode without flagging any row.
            case R.id.item_edit:
                updateForFragment(null);
                if (contactsAdapter != null) {
                    contactsAdapter.setSelectionMode(true);
                }
                break;
            case R.id.item_select:
                updateSelectionMenus(this);
                break;
            case R.id.item_grid:
                // Stores the layout choice globally, then rebuilds the list so setLayoutMode
                // applies it.
                Constant.set_Contacts_Layout(1);
                loadContacts();
                break;
            case R.id.item_list:
                Constant.set_Contacts_Layout(2);
                loadContacts();
                break;
            case android.R.id.home:
                // The home button first leaves selection mode; only a second press, outside
                // selection mode, leaves the screen.
                if (contactsAdapter != null && contactsAdapter.selectionMode) {
                    reloadContacts();
                } else {
                    goHome(this);
                }


                break;
        }
        // Each case falls through to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are paused and destroyed on every pause. onResume adds the banner again.
        AdsManager.getInstance(this).onPause();
        AdsManager.getInstance(this).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on each resume because onPause destroyed the previous banner.
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout, this);
        AdsManager.getInstance(this).onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so the check guards repeated
        // starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Selection flags do not outlive the visible screen, so a return starts with nothing
        // selected. Unregistering here also means events posted while stopped are not received.
        ContactDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.contactsAdapter != null) {
            // Lets the adapter drop whatever it registered, alongside the EventBus unregister
            // above.
            this.contactsAdapter.unregister();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        Log.e("CHECKDATA", "reloadAdapterEvent: check data set");


        // Resets all flags and the delete, rename and select-all controls before any reload.
        ContactDao.getInstance().setAllSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);

        setDeleteEnabled(false);
        setRenameEnabled(false);
        setSelectAllIcon(false);
        // With no search text the full list is rebuilt; otherwise the current search runs again so
        // the filter stays in place.
        if (searchEditText.getText().toString().equals("")) {
            reloadContacts();
        } else {
            Cursor cursor = ContactDao.getInstance().search(searchEditText.getText().toString(), DatabaseHelper.getInstance().getReadableDatabase());
            if (contactsAdapter != null) {
                contactsAdapter.swapCursor(cursor);
            }
        }
    }

}
