/*
 * Spacing for a two-column grid. Every item gets a top gap of space. Even positions (left column)
 * get space on the left and half on the right, and odd positions the reverse, so the gap between
 * columns adds up to about one space. For example, space 20 gives 20, 10 + 10 and 20.
 */
package com.raltaro.productstudy.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerGridDecoration extends RecyclerView.ItemDecoration {
    private int space = 0;

    public RecyclerGridDecoration(int space ) {
        this.space = space;
    }

    private int pos;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;

        pos = parent.getChildAdapterPosition(view);
        // For NO_POSITION (-1), -1 % 2 is -1, so neither branch runs and only the top gap is set.
        if (pos % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        }

        if (pos % 2 == 1) {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}
