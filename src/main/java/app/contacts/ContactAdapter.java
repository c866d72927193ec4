/*
 * Binds rows of a contacts cursor to list or grid rows, picking the row layout and selection
 * visuals from Constant.get_Contacts_Layout(): 2 gives the list row with a checkbox, and any other
 * value gives the grid row with an overlay image. Taps, long presses and the phone and SMS icons
 * either toggle a contact's selected flag in the database through ContactDao or post a Message to
 * the handler the owner supplied. The adapter and its click handlers share one cursor and move it
 * to the needed row before each read. It registers itself with EventBus whenever it creates a
 * holder while unregistered, and the owner must call unregister() to drop that registration.
 */
package app.contacts;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.contacts.ContactActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import app.database.ContactDao;
import app.database.DatabaseHelper;

import events.DataChangedEvent;
import events.LongClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * Shared by binding and every click handler; each one moves its position, so any read must
     * follow its own moveToPosition.
     */
    public Cursor cursor;
    /**
     * When true, taps toggle selection instead of messaging the handler, and the phone and SMS
     * icons are hidden; setSelectionMode rebinds all rows when it changes.
     */
    public boolean selectionMode = false;
    /**
     * Used to load animations and, in toggleSelection, cast to ContactActivity, so it must be an
     * instance of that class.
     */
    public Activity activity;
    /**
     * Receives Messages with what 1 from the phone icon (obj is the number), 2 from a row tap (obj
     * is the ContactsModel) and 3 from the SMS icon (obj is the number).
     */
    public Handler handler;

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, numberView;
        public CheckBox checkBox;
        public ImageView phoneView, smsView, selectionView, contactImage;
        public ConstraintLayout constraintLayout;

        public ContactViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.contact_title);
            numberView = view.findViewById(R.id.contact_number);
            checkBox = view.findViewById(R.id.checkbox);
            phoneView = view.findViewById(R.id.contact_phone);
            smsView = view.findViewById(R.id.contact_sms);
            selectionView = view.findViewById(R.id.img_selection);
            contactImage = view.findViewById(R.id.img_contact);
            constraintLayout = view.findViewById(R.id.contact_constr);
        }
    }

    public ContactAdapter(Activity activity, Handler handler, Cursor cursor) {
        this.activity = activity;
        this.handler = handler;
        this.cursor = cursor;
    }

    /**
     * Replaces the cursor without closing the previous one and rebinds every row.
     */
    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Item ids equal positions, so an id names a row slot, not a particular contact.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Stops any scale animation started in binding or in toggleSelection so it does not keep
     * running on a detached view.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ContactViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Reads the name at the row, then re-reads the contact by that name from the database, so the
     * returned selected flag includes writes made by toggleSelection since the cursor was queried.
     */
    public ContactsModel getContact(int position) {
        cursor.moveToPosition(position);
        ContactsModel contactsModel = new ContactsModel(cursor);

        return new ContactsModel(ContactDao.getInstance().getContactByName(contactsModel.contact_Name, DatabaseHelper.getInstance().getWritableDatabase()));
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactAdapter.ContactViewHolder holder, final int position) {
        cursor.moveToPosition(position);
        ContactsModel contactModel = new ContactsModel(cursor);

        // Grid layout (1) marks a selected row with the overlay image and a scale_down animation;
        // the checkbox state is set in every layout.
        if (contactModel.selected == 1) {
            if (Constant.get_Contacts_Layout() == 1) {
                holder.selectionView.setVisibility(View.VISIBLE);
                holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
            }
            holder.checkBox.setChecked(true);
        } else {
            holder.selectionView.setVisibility(View.INVISIBLE);
            holder.checkBox.setChecked(false);
        }
        // In selection mode only the list layout (2) shows the checkbox; the call and SMS icons
        // are hidden in both layouts.
        if (selectionMode) {
            if (Constant.get_Contacts_Layout() == 2) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            holder.smsView.setVisibility(View.INVISIBLE);
            holder.phoneView.setVisibility(View.INVISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.smsView.setVisibility(View.VISIBLE);
            holder.phoneView.setVisibility(View.VISIBLE);
        }

        holder.numberView.setText(cursor.getString(cursor.getColumnIndexOrThrow("contact_number")));
        holder.titleView.setText(cursor.getString(cursor.getColumnIndexOrThrow("contact_name")));

        // The position is captured at bind time; the contact is re-read through getContact so a
        // toggle sees the stored flag rather than the cursor's copy.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ContactsModel contactModel = getContact(position);
                if (selectionMode) {
                    toggleSelection(holder, view, contactModel);
                    return;
                }
                cursor.moveToPosition(position);
                Message message = new Message();
                message.what = 2;
                message.obj = contactModel;
                handler.sendMessage(message);
            }
        });

        // A long press starts selection only in grid layout outside selection mode, toggling this
        // contact and posting LongClickEvent. Returning true consumes the press in every case, so
        // the tap listener does not also fire.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {
                                                if (!selectionMode && Constant.get_Contacts_Layout() == 1) {
                                                    toggleSelection(holder, view, getContact(position));
                                                    EventBus.getDefault().post(new LongClickEvent());
                                                }
                                                return true;
                                            }
                                        }

        );

        // Reads the number straight from the cursor row rather than through getContact.
        holder.phoneView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cursor.moveToPosition(position);
                ContactsModel contactModel = new ContactsModel(cursor);
                Message message = new Message();
                message.what = 1;
                message.obj = contactModel.contact_Number;
                handler.sendMessage(message);
            }
        });

        holder.smsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cursor.moveToPosition(position);
                ContactsModel contactModel = new ContactsModel(cursor);
                Message message = new Message();
                message.what = 3;
                message.obj = contactModel.contact_Number;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Chooses by the flag on contactModel: 0 selects (scale_down and overlay in grid layout), any
     * other value deselects (scale_up). The flag is written by contact name, and ContactActivity
     * then gets a fresh cursor of selected contacts plus this adapter's cursor to update its menu.
     */
    public void toggleSelection(ContactViewHolder holder, View view, ContactsModel contactModel) {
        if (contactModel.selected == 0) {
            if (Constant.get_Contacts_Layout() == 1) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                holder.selectionView.setVisibility(View.VISIBLE);
            }
            holder.checkBox.setChecked(true);
            ContactDao.getInstance().setSelected(contactModel.contact_Name, 1, DatabaseHelper.getInstance().getWritableDatabase());
        } else {
            if (Constant.get_Contacts_Layout() == 1) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up));
            }
            holder.checkBox.setChecked(false);
            holder.selectionView.setVisibility(View.INVISIBLE);
            ContactDao.getInstance().setSelected(contactModel.contact_Name, 0, DatabaseHelper.getInstance().getWritableDatabase());
        }
        ((ContactActivity) activity).updateMenuForCursors(ContactDao.getInstance().getSelectedContacts(DatabaseHelper.getInstance().getReadableDatabase()), cursor, false);
    }

    /**
     * Layout 2 inflates the list row and any other value the grid row; the choice is fixed per
     * holder at inflation.
     */
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate;
        if (Constant.get_Contacts_Layout() == 2) {
            inflate = from.inflate(R.layout.row_contact_list, viewGroup, false);
        } else {
            inflate = from.inflate(R.layout.row_contact_grid, viewGroup, false);
        }
        ContactViewHolder holder = new ContactViewHolder(inflate);
        // The isRegistered check keeps repeated holder creation from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return holder;
    }

    public void setSelectionMode(boolean z) {
        this.selectionMode = z;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the adapter is not registered.
     */
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getItemCount() {
        // A null cursor gives an empty list.
        if (cursor == null) {
            return 0;
        } else
            return cursor.getCount();
    }

    /**
     * Delivered on the main thread, so the full rebind can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(DataChangedEvent event) {
        notifyDataSetChanged();
    }
}
