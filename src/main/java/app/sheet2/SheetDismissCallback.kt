package app.sheet2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet callback that BaseBottomSheetFragment registers on its behavior (kind 1): once the
 * sheet is dragged or set hidden, the fragment is dismissed, so the fragment does not outlive its
 * hidden sheet.
 */
class SheetDismissCallback(
    private val kind: Int,
    private val fragment: BottomSheetDialogFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (kind == 1 && newState == BottomSheetBehavior.STATE_HIDDEN && fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
