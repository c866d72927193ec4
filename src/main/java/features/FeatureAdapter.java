/*
 * Binds a fixed list of FeatureItem to rows whose root view is a single TextView. Each row shows
 * the item's title with its icon drawn at the text's start.
 */
package features;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;

import java.util.ArrayList;

/**
 * The premium screen's list of what paying brings: an icon and a line each.
 */
public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.Holder> {
    private final ArrayList<FeatureItem> items;

    public FeatureAdapter(ArrayList<FeatureItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires row_feature's root to be a TextView; any other root makes this throw.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeatureItem item = items.get(position);
        holder.text.setText(item.title);
        // A relative start drawable sits on the left in left-to-right layouts and on the right in
        // right-to-left ones. Zero means no drawable on the other sides.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
