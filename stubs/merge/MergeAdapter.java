// Stand-in for cwac-merge's MergeAdapter: one ListAdapter showing several adapters one after another.
package merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * areAllItemsEnabled keeps BaseAdapter's true even when a merged adapter has disabled rows,
 * whereas cwac-merge returns false.
 */
public class MergeAdapter extends BaseAdapter {
    private final List<ListAdapter> adapters = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };
    /** Position within the adapter that the last {@link #at} returned. */
    private int local;

    public void addAdapter(ListAdapter adapter) {
        adapters.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    private ListAdapter at(int position) {
        for (ListAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                local = position;
                return adapter;
            }
            position -= adapter.getCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter adapter : adapters) count += adapter.getCount();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return at(position).getItem(local);
    }

    @Override
    public long getItemId(int position) {
        return at(position).getItemId(local);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return at(position).getView(local, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        return at(position).isEnabled(local);
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter adapter : adapters) count += adapter.getViewTypeCount();
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (ListAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                int type = adapter.getItemViewType(position);
                return type < 0 ? type : offset + type;
            }
            position -= adapter.getCount();
            offset += adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }
}
