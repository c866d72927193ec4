/*
 * Computes item offsets for a RecyclerView grid so the gaps between columns come out even. An
 * item's column is its adapter position modulo spanCount, which assumes every item spans one
 * column. With includeEdge, spacing also surrounds the outer edges and the top row. Without it,
 * spacing appears only between items.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        int position = parent.getChildAdapterPosition(view); // item position
        // Example with spanCount 3 and spacing 30, including edges: column 0 gets left 30 and
        // right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each shared gap sums to
        // 30.
        int column = position % spanCount; // item column
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets top spacing. Every row gets bottom spacing, so the space
            // between rows is a single spacing, not a double one.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Example with spanCount 3 and spacing 30, no edges: the left and right offsets are
            // 0/20, 10/10 and 20/0. The outer edges stay flush, and each inner gap sums to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }

        }
    }
}
