/*
 * Extension that sizes a bottom sheet dialog to a fraction of the visible window height and caps
 * its width, then opens the sheet fully expanded and not draggable.
 */
package app.ui4

import android.app.Dialog
import android.content.res.Resources
import android.view.ViewGroup
import app.expandable.DeviceProbe
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui4.BottomSheetDialog
import com.ixrevan.sns.internal.features.presentation.status.k_2
import kotlin.jvm.internal.Ref

fun Dialog.applyBottomSheetSizing(ratio: Double) {

    // Any other dialog type fails here with an IllegalStateException before any view is touched.
    check(this is BottomSheetDialog) { "Dialog must be a BottomSheetDialog." }

    // 640 dp in pixels, using the system density; for example, a density of 2.0 gives 1280 px.
    val maxWidth =
        (640 * Resources.getSystem().displayMetrics.density).toInt()

    val container =
        findViewById<ViewGroup>(com.google.android.material.R.id.container)

    // The listener shares this holder so that it resizes only when the visible height changes.
    val lastHeight = Ref.IntRef()

    val globalLayoutListener =
        BottomSheetResizeListener(container, lastHeight, ratio, maxWidth)

    // If the container is null, neither the listener nor the outline is set up.
    container
        ?.viewTreeObserver
        ?.addOnGlobalLayoutListener(globalLayoutListener)

    container?.clipToOutline = true

    container?.outlineProvider =
        DeviceProbe(4)

    behavior.state = BottomSheetBehavior.STATE_EXPANDED

    behavior.isDraggable = false

    behavior.skipCollapsed = true

    setOnDismissListener(

        k_2(2, container, globalLayoutListener)

    )

}
