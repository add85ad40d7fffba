/*
 * Configures a bottom sheet dialog when it is shown, with kind deciding which types da and cl must
 * have. Kinds 0, 1 and every kind outside 0 to 4 find the sheet container by view id, force it
 * expanded and give it a rounded-top shape filled with a resource color. Kind 4 sizes the sheet to
 * its parent minus a margin, and hands off to a layout listener if layout has not happened yet.
 * Kinds 2 and 3 forward to functions on the owner types.
 */
package app.mediasession

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.Dimensions
import syrebex.SyreBexBottomSheet
import app.sheet.BottomSheetLayoutListener
import app.sheet2.ExpandedSheetFragment
import app.sheets.OptionsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrevan.sns.internal.features.presentation.status.c_2
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment

// Show listener shared by several dialogs; kind selects what happens when the dialog is shown.
class BottomSheetShowListener(val kind: Int, val da: Any, val cl: Any) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface) {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException on a mismatch, so kind 0 must be paired with
                // a BottomSheetDialog and a TioOnboardingDialogFragment.
                val dialog = da as BottomSheetDialog
                val context = cl as TioOnboardingDialogFragment

                // If the dialog has no view with this id, nothing is changed and the sheet keeps
                // its default look.
                val bottomSheet = dialog.findViewById<FrameLayout>(2131362095)
                if (bottomSheet != null) {
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // With skipCollapsed set, the sheet is not left in the collapsed state when it
                    // is hidden after expanding.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // requireContext throws if the fragment is no longer attached when the dialog
                    // shows.
                    val colorBackground = context.requireContext().getColor(2131100757)

                    bottomSheet.background = null

                    // Converts 16 dp to pixels; at density 2.75 the corner radius is 44 px.
                    val radius = 16 * bottomSheet.resources.displayMetrics.density

                    // Rounded top corners, square bottom corners
                    bottomSheet.background = MaterialShapeDrawable(
                        ShapeAppearanceModel.builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                            .setTopRightCorner(CornerFamily.ROUNDED, radius)
                            .setBottomLeftCornerSize(0f)
                            .setBottomRightCornerSize(0f)
                            .build()
                    ).apply {
                        fillColor = ColorStateList.valueOf(colorBackground)
                    }
                }
            }
            1 -> {
                // Same steps as kind 0, with an OptionsBottomSheet supplying the context for the
                // color.
                val dialog = da as BottomSheetDialog
                val context = cl as OptionsBottomSheet

                val bottomSheet = dialog.findViewById<FrameLayout>(2131362095)
                if (bottomSheet != null) {
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    val colorBackground = context.requireContext().getColor(2131100757)

                    bottomSheet.background = null

                    val radius = 16 * bottomSheet.resources.displayMetrics.density

                    bottomSheet.background = MaterialShapeDrawable(
                        ShapeAppearanceModel.builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                            .setTopRightCorner(CornerFamily.ROUNDED, radius)
                            .setBottomLeftCornerSize(0f)
                            .setBottomRightCornerSize(0f)
                            .build()
                    ).apply {
                        fillColor = ColorStateList.valueOf(colorBackground)
                    }
                }
            }
            2 -> {
                // Here cl must be a Map; da, the map and the shown dialog are passed on unchanged.
                c_2.a(da as c_2, cl as Map<*, *>, d)
            }
            3 -> {
                SNSVideoIdentFragment.D0(da as SNSVideoIdentFragment, cl as Map<*, *>, d)
            }
            4 -> {
                val dialog = da as BottomSheetDialog
                val context = cl as SyreBexBottomSheet

                val bottomSheet = dialog.findViewById<FrameLayout>(2131362095)
                if (bottomSheet != null) {
                    // The parent height is only known once the sheet has been laid out
                    if (bottomSheet.isLaidOut && !bottomSheet.isLayoutRequested) {
                        // At density 2.625, 60 dp is 157.5 px and toInt truncates it to 157; a
                        // 2000 px parent then gives a sheet height and peek height of 1843 px.
                        val offset = (60 * context.resources.displayMetrics.density).toInt()
                        val height = (bottomSheet.parent as View).height - offset
                        bottomSheet.layoutParams.height = height
                        bottomSheet.requestLayout()
                        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        bottomSheetBehavior.setPeekHeight(height)
                        bottomSheetBehavior.skipCollapsed = true
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Kept on the fragment so it can drive the sheet after this callback
                        // returns.
                        context._bottomSheetBehavior = bottomSheetBehavior
                    } else {
                        // Before layout the parent height is not yet known, so the work is left to
                        // a BottomSheetLayoutListener of kind 1 that holds the fragment.
                        bottomSheet.addOnLayoutChangeListener(BottomSheetLayoutListener(1, context))
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 4 ends up here and must pass a BottomSheetDialog and an
                // ExpandedSheetFragment; unlike kinds 0 and 1, this branch leaves the sheet height
                // as it is.
                val dialog = da as BottomSheetDialog
                val context = cl as ExpandedSheetFragment

                val bottomSheet = dialog.findViewById<FrameLayout>(2131362095)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    val colorBackground = context.requireContext().getColor(2131100757)

                    bottomSheet.background = null

                    // The radius comes from Dimensions.toPx(28) instead of the density-scaled 16
                    // used by kinds 0 and 1.
                    bottomSheet.background = MaterialShapeDrawable(
                        ShapeAppearanceModel.builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, Dimensions.toPx(28))
                            .setTopRightCorner(CornerFamily.ROUNDED, Dimensions.toPx(28))
                            .setBottomLeftCornerSize(0f)
                            .setBottomRightCornerSize(0f)
                            .build()
                    ).apply {
                        fillColor = ColorStateList.valueOf(colorBackground)
                    }
                }
            }
        }
    }
}
