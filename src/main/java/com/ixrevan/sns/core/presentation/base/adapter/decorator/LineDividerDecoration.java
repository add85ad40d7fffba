/*
 * Draws a horizontal line over the content at the bottom edge of each attached RecyclerView child
 * except the last attached one, inset by the start and end margins.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import androidx.core.view.ViewGroupKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class LineDividerDecoration extends RecyclerView.ItemDecoration {
    public final int color;
    public final float endMargin;
    /**
     * Built once in the constructor from the given color and stroke width, and reused for every
     * line drawn.
     */
    public final Paint paint;
    public final float startMargin;
    public final float strokeWidth;

    public LineDividerDecoration(float startMargin, float endMargin, float strokeWidth, int color) {
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.strokeWidth = strokeWidth;
        this.color = color;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        this.paint = paint;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // This counts the children currently attached, not the adapter's items. So the last
        // visible child gets no line even when more items follow off screen.
        int childCount = recyclerView.getChildCount();
        Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();
        int i = 0;
        while (iterator.hasNext()) {
            View view = iterator.next();
            int nextIndex = i + 1;
            // Guards index overflow. i can only become negative after it wraps past
            // Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (i != childCount - 1) {
                float bottom = (float) view.getBottom();
                // The line runs from x = startMargin, measured from the RecyclerView's left edge
                // rather than the child's, to the child's right minus endMargin. For example,
                // margins 16 and 8 on a child with right = 400 draw from 16 to 392 at y = bottom.
                canvas.drawLine(this.startMargin, bottom, ((float) view.getRight()) - this.endMargin, bottom, this.paint);
            }
            i = nextIndex;
        }
    }
}
