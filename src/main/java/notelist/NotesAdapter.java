/*
 * Binds rows of a notes cursor to title, content and checkbox views, and turns taps and long
 * presses into either opening a note or flipping its stored selection. The cursor and
 * selectionMode are shared by all rows; swapCursor and setSelectionMode replace them and rebind
 * everything. Each selection change is written to the database through NoteDao, then reported to
 * the host activity with a fresh cursor of the selected notes, so that activity must be a
 * BaseActivity.
 */
package notelist;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.notes.AddNoteActivity;

import app.database.DatabaseHelper;
import app.database.NoteDao;

import events.LongClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over a notes cursor. A tap opens the note in AddNoteActivity (the list closes, as for a
 * new note), or toggles the row while selecting; the selected flag is stored in notes_table.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    public Cursor cursor;
    public boolean selectionMode = false;
    public Activity activity;

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, contentView;
        public CheckBox checkBox;

        public NoteViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.note_title);
            contentView = view.findViewById(R.id.note_content);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public NotesAdapter(Activity activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        // The cursor has one shared position, so it is moved to this row before NotesModel reads
        // it. The listeners below use the model built here, not the cursor, which will have moved
        // on by the time they run.
        cursor.moveToPosition(position);
        NotesModel model = new NotesModel(cursor);
        holder.titleView.setText(model.note_Title);
        holder.contentView.setText(model.note_Content);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Only a stored value of 1 shows as checked; any other value shows unchecked.
        holder.checkBox.setChecked(model.note_Selected == 1);
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                toggleSelection(holder, model);
                return;
            }
            activity.startActivity(new Intent(activity, AddNoteActivity.class).putExtra("noteID", model.note_ID));
            activity.finish();
        });
        // A long press outside selection mode marks this row and posts LongClickEvent, but does
        // not set selectionMode itself. Returning true consumes the press, so no click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (!selectionMode) {
                toggleSelection(holder, model);
                EventBus.getDefault().post(new LongClickEvent());
            }
            return true;
        });
    }

    public void toggleSelection(NoteViewHolder holder, NotesModel model) {
        // Flips between 0 and 1: 0 gives 1, and 1 gives 0.
        model.note_Selected = 1 - model.note_Selected;
        holder.checkBox.setChecked(model.note_Selected == 1);
        NoteDao.getInstance().updateNoteSelected(model.note_ID, model.note_Selected, DatabaseHelper.getInstance().getWritableDatabase());
        ((BaseActivity) activity).updateMenuForCursors(NoteDao.getInstance().getSelectedNotes(DatabaseHelper.getInstance().getReadableDatabase()), cursor, false);
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as an empty list instead of failing.
        return cursor == null ? 0 : cursor.getCount();
    }
}
