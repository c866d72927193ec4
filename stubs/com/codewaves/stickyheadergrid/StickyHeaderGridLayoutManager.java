// Stand-in for stickyheadergrid's StickyHeaderGridLayoutManager: headers span the full width, items fill a grid.
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Headers scroll away with their items here; the library pins the current section's header on top.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private RecyclerView recyclerView;

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
                return adapter instanceof StickyHeaderGridAdapter
                        && adapter.getItemViewType(position) == StickyHeaderGridAdapter.TYPE_HEADER ? getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }
}
