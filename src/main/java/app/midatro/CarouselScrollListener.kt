/*
 * Reacts to RecyclerView scroll callbacks for one of several targets, chosen by the type given at
 * construction. The target is cast on each call, so a target of the wrong class for its type
 * throws ClassCastException. On a scroll, it either forwards to the carousel cell, toggles a
 * controller's previous and next buttons, asks the conversations list to load more, or recomputes
 * the geometry held in a y_2 scroller. State changes are handled only for type 2.
 */
package app.midatro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.y_2
import app.carousel.CarouselController
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView

/**
 * Scroll listener whose behaviour depends on [type]:
 * 0 for the article attachment carousel, 1 for the carousel controller,
 * 2 for the conversations list, anything else for the fast scroller.
 */
internal class CarouselScrollListener(
    val type: Int,
    val target: Any
) : e0_2() {

    /**
     * dx and dy are not used; each branch reads positions from its target or from recyclerView.
     */
    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                (target as ArticleAttachmentCarouselCellView).handleScroll()
            }
            1 -> {
                val controller = target as CarouselController
                val layoutManager = controller.layoutManager
                // Previous is hidden when M0() is 0 or 1. Next is hidden when Q0() equals the last
                // attachment index, which is -1 for an empty list.
                val isFirstItem = layoutManager.M0() == 0 || layoutManager.M0() == 1
                val isLastItem = layoutManager.Q0() == controller.cellState.attachments.size - 1
                CarouselController.previousButton(controller).visibility =
                    if (isFirstItem) View.GONE else View.VISIBLE
                CarouselController.nextButton(controller).visibility =
                    if (isLastItem) View.GONE else View.VISIBLE
                // refresh runs after both visibilities are updated.
                CarouselController.refresh(controller)
            }
            2 -> {
                val conversationsListView = target as ConversationsListView
                val countOfItems = conversationsListView.listModel.state.items.size
                val findIndexOfLastFullyVisibleItem = conversationsListView.layoutManager.Q0()
                // The check runs on every scroll callback, so onLoadMore can be invoked several
                // times while the last item stays at Q0().
                if (findIndexOfLastFullyVisibleItem == countOfItems - 1) {
                    conversationsListView.listModel.onLoadMore.invoke()
                }
            }
            else -> {
                val scroller = target as y_2
                val scrollX = recyclerView.computeHorizontalScrollOffset()
                val scrollY = recyclerView.computeVerticalScrollOffset()
                val unscaledThumbLength = scroller.f
                val verticalRange = scroller.x.computeVerticalScrollRange()
                val verticalThumbLength = scroller.w
                run {
                    // y is true only when the vertical range exceeds w and w is at least f. z
                    // below follows the same rule horizontally.
                    scroller.y = verticalRange - verticalThumbLength > 0 && verticalThumbLength >= unscaledThumbLength
                }
                val horizontalRange = scroller.x.computeHorizontalScrollRange()
                val horizontalThumbLength = scroller.v
                run {
                    scroller.z =
                        horizontalRange - horizontalThumbLength > 0 && horizontalThumbLength >= unscaledThumbLength
                }
                // When neither axis qualifies, d(0) runs if A is nonzero, and no positions are
                // recomputed.
                if (!scroller.y && !scroller.z) {
                    if (scroller.A != 0) {
                        scroller.d(0)
                    }
                    return
                }
                if (scroller.y) {
                    run {
                        val middleScreenPoint = verticalThumbLength / 2.0f
                        // Example: scrollY 300, w 1000 and range 4000 give (300 + 500) * 1000 /
                        // 4000 = 200.
                        scroller.q = ((scrollY + middleScreenPoint) * verticalThumbLength / verticalRange).toInt()
                    }
                    // With the same numbers, p is 1000 * 1000 / 4000 = 250. p never exceeds w.
                    scroller.p = (verticalThumbLength * verticalThumbLength / verticalRange).coerceAtMost(
                        verticalThumbLength
                    )
                }
                if (scroller.z) {
                    run {
                        val screenWidth = horizontalThumbLength.toFloat()
                        scroller.t =
                            ((scrollX.toFloat() + screenWidth / 2.0f) * screenWidth / horizontalRange).toInt()
                    }
                    scroller.s = (horizontalThumbLength * horizontalThumbLength / horizontalRange).coerceAtMost(
                        horizontalThumbLength
                    )
                }
                // d(1) is called only when A is 0 or 1.
                if (scroller.A == 0 || scroller.A == 1) {
                    scroller.d(1)
                }
            }
        }
    }

    override fun a(recyclerView: RecyclerView, newState: Int) {
        val idleState = RecyclerView.SCROLL_STATE_IDLE
        // Every type other than 2 returns without touching any state.
        val setState = when (type) {
            2 -> target as ConversationsListView
            else -> return
        }

        // The first step moves the state out of idle to whatever newState is. Example: from
        // dragging, a new idle state makes this step fail, the settling check also fails, and
        // dragging to idle succeeds.
        setState.state.compareAndSet(idleState, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (!setState.state.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                    setState.state.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> setState.state.compareAndSet(
                idleState, newState
            )

            RecyclerView.SCROLL_STATE_SETTLING -> setState.state.compareAndSet(
                RecyclerView.SCROLL_STATE_DRAGGING, newState
            )
        }
    }
}
