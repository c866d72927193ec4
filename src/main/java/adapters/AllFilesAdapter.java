/*
 * Shows a list of AllFileModel entries, each holding a file path, as rows with a Glide thumbnail,
 * the file name, a formatted size and selection marks, and lets taps flip each entry's isSelected
 * flag. The row layout is chosen from the parent RecyclerView's layout manager, so a grid manager
 * gets grid rows. The adapter registers with the default EventBus when built and redraws every row
 * on DataChangedEvent, so release must be called to unregister it. After each toggle, the whole
 * list goes to the host activity to recount the selection.
 */
package adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import events.DataChangedEvent;

/**
 * Device files offered for hiding, as grid or list rows after the RecyclerView's layout manager.
 * A tap flips a file's isSelected; the host's menu and hide button follow the selection.
 */
public class AllFilesAdapter extends RecyclerView.Adapter<AllFilesAdapter.Holder> {
    public BaseActivity activity;
    public ArrayList<AllFileModel> files = new ArrayList<>();

    public AllFilesAdapter(Activity activity) {
        // The cast throws ClassCastException unless the host is a BaseActivity, which the click
        // handler needs for updateSelectionCount.
        this.activity = (BaseActivity) activity;
        EventBus.getDefault().register(this);
    }

    public void setFiles(ArrayList<AllFileModel> files) {
        // The list is kept by reference, so flag changes made elsewhere on the same list show up
        // on the next notify.
        this.files = files;
        notifyDataSetChanged();
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    // Select all / none changes the flags outside this adapter.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChangedEvent(DataChangedEvent event) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes this adapter is attached only to a RecyclerView; any GridLayoutManager
        // subclass also counts as grid.
        boolean grid = ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager;
        return new Holder(LayoutInflater.from(activity).inflate(grid ? R.layout.row_all_images_grid : R.layout.row_all_images_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AllFileModel model = files.get(position);
        File file = new File(model.file_Path);
        Glide.with(activity).load(Uri.fromFile(file)).into(holder.image);
        holder.title.setText(file.getName());
        // file.length() reads the size from disk on every bind and gives 0 for a missing file.
        holder.size.setText(MainApp.getInstance().formatSize(file.length()));
        holder.selection.setVisibility(model.isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.checkBox.setChecked(model.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.isSelected = !model.isSelected;
                // The position is read at click time instead of being captured at bind, because
                // rows may have moved since binding.
                notifyItemChanged(holder.getAdapterPosition());
                activity.updateSelectionCount(files);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image, selection;
        public CheckBox checkBox;
        public TextView title, size;

        public Holder(View v) {
            super(v);
            image = v.findViewById(R.id.img);
            selection = v.findViewById(R.id.img_selection);
            checkBox = v.findViewById(R.id.checkbox);
            title = v.findViewById(R.id.txt_title);
            size = v.findViewById(R.id.txt_size);
        }
    }
}
