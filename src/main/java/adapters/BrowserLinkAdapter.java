/*
 * Shows saved browser links from a database cursor, reading each row into a BrowserModel on bind.
 * Outside selection mode, a tap hands the model to the owner's Handler as message what=1, and a
 * long press toggles that row and posts LongClickEvent. In selection mode, a tap toggles the row's
 * selected flag. The flag is written back to the database, and then the host menu is updated from
 * a fresh query of selected links. The caller stays responsible for the cursors, since swapCursor
 * only replaces the reference.
 */
package adapters;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;

import app.database.BrowserDao;
import app.database.DatabaseHelper;

import events.LongClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over a bookmarks cursor. A tap sends what=1 with the BrowserModel to the handler, or
 * toggles the row while selecting; the selected flag is stored in browser_bookmarks.
 */
public class BrowserLinkAdapter extends RecyclerView.Adapter<BrowserLinkAdapter.LinkViewHolder> {
    public Cursor cursor;
    public boolean selectionMode = false;
    public Activity activity;
    public Handler handler;

    public class LinkViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, urlView;
        public CheckBox checkBox;

        public LinkViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.link_title);
            urlView = view.findViewById(R.id.link_url);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public BrowserLinkAdapter(Activity activity, Handler handler, Cursor cursor) {
        this.activity = activity;
        this.handler = handler;
        this.cursor = cursor;
    }

    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinkViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_browser_link, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
        // The shared cursor is moved to this row before reading, and the model is built at once
        // because every bind moves the cursor again.
        cursor.moveToPosition(position);
        BrowserModel model = new BrowserModel(cursor);
        holder.titleView.setText(model.browser_link_Name);
        holder.urlView.setText(model.browser_link_Url);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(model.browser_link_Selected == 1);
        // The listener captures this bind's model, so a toggle changes the copy made here and the
        // database; a rebind reads the stored value again.
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                toggleSelection(holder, model);
                return;
            }
            Message message = new Message();
            message.what = 1;
            message.obj = model;
            handler.sendMessage(message);
        });
        // Returning true consumes the long press even in selection mode, so no click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (!selectionMode) {
                toggleSelection(holder, model);
                EventBus.getDefault().post(new LongClickEvent());
            }
            return true;
        });
    }

    public void toggleSelection(LinkViewHolder holder, BrowserModel model) {
        // Flips 0 to 1 and 1 to 0 (1 - 1 = 0), assuming the stored flag is one of those two
        // values.
        model.browser_link_Selected = 1 - model.browser_link_Selected;
        holder.checkBox.setChecked(model.browser_link_Selected == 1);
        // The flag is persisted first so that the selected-links query on the next line already
        // sees this change.
        DatabaseHelper.getInstance().updateBrowserLink(model, model.browser_link_Name);
        ((BaseActivity) activity).updateMenuForCursors(BrowserDao.getInstance().getSelectedLinks(DatabaseHelper.getInstance().getReadableDatabase()), cursor, false);
    }

    @Override
    public int getItemCount() {
        // A null cursor gives an empty list, so the adapter can be attached before data arrives.
        return cursor == null ? 0 : cursor.getCount();
    }
}
