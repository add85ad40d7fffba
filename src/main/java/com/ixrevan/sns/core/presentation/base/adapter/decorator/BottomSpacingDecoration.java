/*
 * Adds a fixed gap below every RecyclerView item except the one at the adapter's last position.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int itemCount;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter, itemCount is 0, so the compared position becomes -1.
        if (adapter == null) {
            itemCount = 0;
        } else {
            itemCount = adapter.getItemCount();
        }
        // Example: with 5 items, positions 0 to 3 get bottom = spacing, and position 4 keeps its
        // rect unchanged so the list ends flush.
        if (recyclerView.getChildAdapterPosition(view) != itemCount - 1) {
            rect.bottom = this.spacing;
        }
    }
}
