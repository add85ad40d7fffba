/*
 * Styles a bottom sheet dialog when it is first shown. It looks up the sheet's container view in
 * the dialog, expands it with the collapsed state skipped, and replaces its background with a
 * shape that rounds only the top corners, filled with a colour from the fragment's context. Kind 0
 * also makes the sheet wrap its content and uses a 16 dp radius; every other kind keeps the height
 * and uses 28 dp. The casts expect da to be a BottomSheetDialog and cl to be the fragment type
 * that matches the kind; anything else throws ClassCastException.
 */
package app.mediasession.lambda

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.FrameLayout
import app.mediasession.TioOnboardingDialogFragment
import app.sheet2.ComposeSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The app's sheets' show listener: app.mediasession.BottomSheetShowListener's project cases that the screens
 * construct (its kinds 2 and 3 are the verification SDK's own dialogs). Kind 0 sizes the tio onboarding sheet,
 * any other kind expands a compose sheet; da is the shown dialog, cl the sheet fragment.
 */
class BottomSheetShowListener(val kind: Int, val da: Any, val cl: Any) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface) {
        when (kind) {
            0 -> {
                val dialog = da as BottomSheetDialog
                val context = cl as TioOnboardingDialogFragment

                // If the dialog has no view with this id, the listener changes nothing.
                val bottomSheet = dialog.findViewById<FrameLayout>(2131362095)
                if (bottomSheet != null) {
                    // WRAP_CONTENT lets the tio sheet take only the height its content needs.
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // With skipCollapsed set, the sheet opens fully expanded and is never left in
                    // a half-height state.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // The fill colour is read from the fragment's context, so the fragment must
                    // still be attached when the dialog shows.
                    val colorBackground = context.requireContext().getColor(2131100757)

                    bottomSheet.background = null

                    // The radius is converted from dp to pixels. For example, at a density of 2.0
                    // it is 16 × 2.0 = 32 px.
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
                        // The fill is a single colour for every state, taken from the value
                        // resolved above.
                        fillColor = ColorStateList.valueOf(colorBackground)
                    }
                }
            }
            else -> {
                // The sheet's height is left unchanged here.
                val dialog = da as BottomSheetDialog
                // This branch needs a ComposeSheetFragment; passing the tio fragment with a
                // nonzero kind throws ClassCastException.
                val context = cl as ComposeSheetFragment

                val bottomSheet = dialog.findViewById<FrameLayout>(2131362095)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    val colorBackground = context.requireContext().getColor(2131100757)

                    bottomSheet.background = null

                    // The top corner radius is 28 dp here, compared with 16 dp in kind 0.
                    val radius = 28 * bottomSheet.resources.displayMetrics.density
                    // The shape is built the same way as in kind 0, so only the radius differs. At
                    // a density of 3.0 it comes to 28 × 3.0 = 84 px.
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
        }
    }
}
