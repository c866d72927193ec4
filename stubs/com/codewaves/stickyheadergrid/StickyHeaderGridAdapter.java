// Stand-in for stickyheadergrid's StickyHeaderGridAdapter: a RecyclerView adapter of sections, each a header then its items.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    static final int TYPE_HEADER = 0, TYPE_ITEM = 1;
    /** Adapter position of each section's header, computed on first use. */
    private int[] headers;
    private int total;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    private int[] headers() {
        if (headers == null) {
            int count = getSectionCount();
            headers = new int[count];
            total = 0;
            for (int section = 0; section < count; section++) {
                headers[section] = total;
                total += 1 + getSectionItemCount(section);
            }
        }
        return headers;
    }

    public int getAdapterPositionSection(int position) {
        int found = Arrays.binarySearch(headers(), position);
        return found >= 0 ? found : -found - 2;
    }

    /** The item's index within its section; -1 for the header. */
    public int getItemSectionOffset(int section, int position) {
        return position - headers()[section] - 1;
    }

    /** Re-reads the sections and item counts, then redraws everything. */
    public void notifyAllSectionsDataSetChanged() {
        headers = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        headers();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemSectionOffset(getAdapterPositionSection(position), position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both create calls always get type 0, and getItemViewType knows only the two fixed types,
        // so a subclass cannot choose per-section view types; the library passes the header or
        // item type the subclass picked.
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        if (holder instanceof HeaderViewHolder) onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        else onBindItemViewHolder((ItemViewHolder) holder, section, getItemSectionOffset(section, position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
