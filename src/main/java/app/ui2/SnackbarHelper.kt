/*
 * Builds a top-anchored Material snackbar over the activity's content view, with its background,
 * text colour and font picked from the ErrorType's ordinal. The content view is held through a
 * WeakReference, and the helper returns null once that view is gone. The snackbar is returned
 * without being shown, so the caller must call show().
 */
package app.ui2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.support.DensityUtils
import app.support.resolveColor
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference

internal class SnackbarHelper(activity: Activity) {

    /**
     * Captured once at construction, so the helper always targets the content view of the activity
     * it was built with.
     */
    private val viewRef = WeakReference(activity.findViewById<View>(android.R.id.content))

    fun makeSnackbar(type: ErrorType, message: String): Snackbar? {
        // Bails out before the colour lookups when the view has already been collected.
        viewRef.get() ?: return null

        // Styling follows ErrorType's declaration order; a fourth constant would make all three
        // whens throw NoWhenBranchMatchedException.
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

        // Read again into a strong local, so the view cannot be collected between here and
        // Snackbar.make.
        val anchorView = viewRef.get() ?: return null
        val context = anchorView.context
        val txtColor = context.resolveColor(textColorRes)
        val bgColor = context.getColor(backgroundRes)

        // make finds the nearest CoordinatorLayout or the content frame to host the snackbar and
        // inflates its content layout there.
        val snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_LONG)

        // Custom snackbar layout and tweaks
        val snackbarLayout = snackbar.view as ViewGroup
        (snackbarLayout.getChildAt(0) as SnackbarContentLayout).messageView.text = message

        (snackbarLayout.layoutParams as FrameLayout.LayoutParams).apply {
            // Setting gravity only works because the snackbar's params are cast to
            // FrameLayout.LayoutParams; if make picks a CoordinatorLayout host, the params have
            // another type and the cast throws ClassCastException.
            gravity = 0x30 // Gravity.TOP
            // The height is fixed at 80 dp, converted to pixels, whatever the length of the
            // message.
            height = DensityUtils.dpToPx(80).toInt()
        }

        snackbarLayout.setBackgroundColor(bgColor)

        (snackbarLayout.findViewById<TextView>(2131362583))
            .apply {
                setTextColor(txtColor)
                typeface = ResourcesCompat.getFont(this.context, fontRes)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

        // Fading replaces the default slide animation, which moves in from the bottom and would
        // not match the top gravity.
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE

        return snackbar
    }
}
