/*
 * Lists device folders of one media type in a RecyclerView and opens the add screen for the tapped
 * folder. setFolders swaps in the whole list and redraws every row. Each bind shows the folder's
 * name and file count and, unless the type is audio, loads a Glide thumbnail from
 * folder_file_path. A tap sends the folder's path, its name and the target folder model as extras
 * to the activity chosen by type.
 */
package app.folders2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.audios.add.AddAudioFolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.add.AddImageFolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.video.add.AddVideoFolderActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Device folders holding media of one type (1 images, 2 videos, 3 audio). A tap opens the matching
 * Add*FolderActivity on that folder, hiding into target.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    public Activity activity;
    public int type;
    public FolderModel target;
    public ArrayList<FolderModel> folders = new ArrayList<>();

    public FolderAdapter(Activity activity, int type, FolderModel target) {
        this.activity = activity;
        this.type = type;
        this.target = target;
    }

    /**
     * The list is kept by reference, so later edits by the caller appear only after another notify
     * call.
     */
    public void setFolders(ArrayList<FolderModel> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity's inflater and not attached to parent, because RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.row_folders_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FolderModel folder = folders.get(position);
        holder.name.setText(folder.folder_name);
        holder.count.setText(String.valueOf(folder.files_quantity));
        // Audio files have no picture to show.
        if (type != 3)
            Glide.with(activity).load(Uri.fromFile(new File(folder.folder_file_path))).into(holder.cover);
        // A new listener is set on every bind and captures this position's folder, so a recycled
        // row opens the folder it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 1 or 2, such as 3 or 0, opens AddAudioFolderActivity.
                Intent intent = new Intent(activity, type == 1 ? AddImageFolderActivity.class : type == 2 ? AddVideoFolderActivity.class : AddAudioFolderActivity.class);
                intent.putExtra("folder_path", folder.folder_path);
                intent.putExtra("folder_name", folder.folder_name);
                intent.putExtra("folder_model", target);
                activity.startActivity(intent);
                BaseUtils.getInstance().swipeFromBottomBetweenActivities(activity);
            }
        });
    }

    /**
     * Looks up the row's views once, so each bind only sets their content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name, count;
        public ImageView cover;

        public Holder(View v) {
            super(v);
            name = v.findViewById(R.id.folderName);
            count = v.findViewById(R.id.folder_quantity);
            cover = v.findViewById(R.id.folderImg);
        }
    }
}
