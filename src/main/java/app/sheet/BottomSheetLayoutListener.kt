/*
 * Sizes a bottom sheet on its first layout pass. The height is the parent's height less a fixed
 * gap, and the sheet is opened expanded with the collapsed state skipped. Type 0 throws a
 * NullPointerException instead.
 */
package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import syrebex.SyreBexBottomSheet

/**
 * For any type other than 0, target must be a SyreBexBottomSheet, or the cast throws.
 */
class BottomSheetLayoutListener(
    private val type: Int,
    private val target: Any
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            0 -> {
                throw NullPointerException()
            }
            else -> {
                // Removing the listener first limits the sizing to one pass, so the height change
                // requested below does not trigger it again.
                view.removeOnLayoutChangeListener(this)
                val sheet = target as SyreBexBottomSheet
                val density = sheet.resources.displayMetrics.density
                // the expanded sheet leaves a 60dp gap above it
                val offset = (60 * density).toInt()
                val parentHeight = view.parent.let { (it as View).height }
                // Example: with density 2.0 the offset is 120 px, so a 1920 px parent gives a
                // sheet and peek height of 1800 px.
                val peekHeight = parentHeight - offset
                view.layoutParams.height = peekHeight
                view.requestLayout()
                val behavior = BottomSheetBehavior.from(view)
                behavior.setPeekHeight(peekHeight)
                // Skipping the collapsed state means hiding goes straight from expanded to hidden.
                // Because the peek equals the full height, there is no shorter resting state.
                behavior.setSkipCollapsed(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                sheet.behavior = behavior
                return
            }
        }
    }
}
