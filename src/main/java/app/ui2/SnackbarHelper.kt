package app.ui2

import Wc.i_2
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.support.DensityUtils
import app.support.resolveColor
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference
import t2.k_2

internal class SnackbarHelper(activity: Activity) {

    /**
     * Held weakly so the helper does not keep the view tree alive; makeSnackbar returns null once
     * it is cleared.
     */
    private val viewRef = WeakReference(activity.findViewById<View>(android.R.id.content))

    fun makeSnackbar(type: ErrorType, message: String): i_2? {
        viewRef.get() ?: return null

        // The three when blocks must cover the same ErrorType ordinals; a new type needs an entry
        // in each.
        val backgroundRes = when (type.ordinal) {
            0 -> 2131100606 // R.color.violet60
            1 -> 2131100549 // R.color.orange
            2 -> 2131099860 // R.color.green60
            else -> throw NoWhenBranchMatchedException()
        }

        val textColorRes = when (type.ordinal) {
            0, 1 -> 2131100757
            2 -> 2131100532
            else -> throw NoWhenBranchMatchedException()
        }

        val fontRes = when (type.ordinal) {
            0, 1, 2 -> 2131296264 // R.font.suisse_int_l_regular
            else -> throw NoWhenBranchMatchedException()
        }

        // Read again because the view may have been cleared since the first check.
        val anchorView = viewRef.get() ?: return null
        val context = anchorView.context
        val txtColor = context.resolveColor(textColorRes)
        val bgColor = context.getColor(backgroundRes)

        // Walk up to the nearest CoordinatorLayout or the content frame to host the snackbar
        var group: ViewGroup? = null
        // Stops at the first CoordinatorLayout or the content frame; other FrameLayouts are kept
        // as a fallback, and the outermost one wins.
        var current: View? = anchorView
        do {
            if (current is CoordinatorLayout) {
                group = current
                break
            }
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) {
                    group = current
                    break
                }
                group = current
            }
            current = current?.parent as? View
        } while (current != null)
        // Reached only when neither the view nor any ancestor is a CoordinatorLayout or
        // FrameLayout.
        val parentGroup = group
            ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        val parentContext = parentGroup.context
        val inflater = LayoutInflater.from(parentContext)
        val array = parentContext.obtainStyledAttributes(i_2.A)
        // The layout choice needs both attributes to resolve; -1 marks a missing one.
        val resourceId = array.getResourceId(0, -1)
        val resourceId1 = array.getResourceId(1, -1)
        // Recycled right away since the typed array is not read again.
        array.recycle()
        val contentLayout = inflater.inflate(
            if (resourceId != -1 && resourceId1 != -1) 2131558576 else 2131558453,
            parentGroup,
            false
        ) as SnackbarContentLayout
        val snackbar = i_2(parentContext, parentGroup, contentLayout, contentLayout)

        // Custom snackbar layout and tweaks
        val snackbarLayout = snackbar.i
        (snackbarLayout.getChildAt(0) as SnackbarContentLayout).messageView.text = message

        (snackbarLayout.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = 0x30 // Gravity.TOP
            // 80 dp converted to pixels for the current density, e.g. 240 px at density 3.
            height = DensityUtils.dpToPx(80).toInt()
        }

        snackbarLayout.setBackgroundColor(bgColor)

        (snackbarLayout.findViewById<TextView>(2131362583))
            .apply {
                setTextColor(txtColor)
                typeface = k_2.b(this.context, fontRes)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

        snackbarLayout.setAnimationMode(1)

        return snackbar
    }
}
