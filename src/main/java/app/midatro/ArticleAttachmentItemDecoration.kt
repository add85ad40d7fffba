/*
 * Sets horizontal spacing around each child of a RecyclerView. Every item gets spacing on its
 * left, and the first and last adapter positions are given startSpacing or endSpacing depending on
 * isRtl. All four fields are read on each layout pass, so they must be set before layout.
 */
package app.midatro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

internal class ArticleAttachmentItemDecoration : ItemDecoration() {
    var spacing: Int = 0
    var startSpacing: Int = 0
    var endSpacing: Int = 0
    var isRtl: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        // Without an adapter, outRect is left untouched.
        val adapter = parent.adapter ?: return
        outRect.left = spacing
        if (parent.getChildAdapterPosition(view) == 0) {
            if (isRtl) {
                outRect.left = startSpacing
            } else {
                outRect.right = endSpacing // -> Set left:spacing right: endSpacing
            }
        }
        // With a single item both branches run. In either direction this gives left startSpacing
        // and right endSpacing.
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            if (isRtl) {
                outRect.right = endSpacing
            } else {
                outRect.left = startSpacing
            }
        }
    }
}
