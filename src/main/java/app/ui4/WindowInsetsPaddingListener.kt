/*
 * Insets listener that, for each requested side in order, overwrites part of the view's padding
 * with the matching system insets. Each side keeps the padding values it does not own, so several
 * sides combine on one view. A repeated side just applies the same values again, and the insets
 * are returned unconsumed.
 */
package app.ui4

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsets.Type

class WindowInsetsPaddingListener(private val sides: Array<InsetsSide>) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {

        // Read once; only the BOTTOM case uses it.
        val isKeyboardVisible = windowInsets.isVisible(Type.ime())

        sides.forEach { side ->

            when (side) {

                InsetsSide.STATUS_BAR -> {
                    // Only the top padding changes; left, right and bottom keep their current
                    // values.
                    val statusBarInsets = windowInsets.getInsets(Type.statusBars())
                    view.setPadding(
                        view.paddingLeft,
                        statusBarInsets.top,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }

                InsetsSide.HORIZONTAL -> {
                    val systemBars = windowInsets.getInsets(Type.systemBars())
                    val cutout = windowInsets.getInsets(Type.displayCutout())

                    // The largest of the four values is used on both sides so the padding stays
                    // symmetric; for example, a left cutout of 80 with a right bar of 0 gives 80
                    // on each side.
                    val padding = maxOf(
                        systemBars.right,
                        cutout.right,
                        systemBars.left,
                        cutout.left
                    )

                    view.setPaddingRelative(
                        padding,
                        view.paddingTop,
                        padding,
                        view.paddingBottom
                    )
                }

                InsetsSide.BOTTOM -> {
                    // While the keyboard shows, the IME bottom inset is used instead of the system
                    // bars; for example, IME 900 with a navigation bar of 48 gives 900.
                    val bottomInset =
                        if (isKeyboardVisible) windowInsets.getInsets(Type.ime())
                        else windowInsets.getInsets(Type.systemBars())

                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        bottomInset.bottom
                    )
                }

            }

        }

        return windowInsets

    }

}
