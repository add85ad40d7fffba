/*
 * Global layout listener that, whenever the visible window height changes, resizes the container
 * to ratio times that height and to either full width or the cap.
 */
package app.ui4

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class BottomSheetResizeListener(

    private val container: ViewGroup?,
    private val lastHeight: Ref.IntRef,
    private val ratio: Double,
    private val maxWidth: Int

) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        val outRect = Rect()

        container
            ?.rootView
            ?.getWindowVisibleDisplayFrame(outRect)

        val screenHeight = outRect.bottom - outRect.top

        // Setting layoutParams triggers another layout pass; that pass sees the same height and
        // skips, so the resize does not repeat.
        if (screenHeight != lastHeight.element) {

            lastHeight.element = screenHeight

            container?.let { view ->

                val params = view.layoutParams

                // For example, a visible height of 2000 px with a ratio of 0.9 gives 1800 px.
                params.height = (screenHeight * ratio).toInt()

                // A window no wider than maxWidth fills the width; a wider one gets exactly
                // maxWidth.
                params.width =
                    if (outRect.width() <= maxWidth) MATCH_PARENT
                    else maxWidth

                view.layoutParams = params

            }

        }

    }

}
