/*
 * Applies a loaded drawable to a button according to type, casting button to the matching class on
 * every call. For type 0 the drawable is tinted from the checkbox's color list. For the other
 * types apply may start an icon on the view, and applyTint does nothing.
 */
package app.ui.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.Button
import actionbutton.ActionButtonView
import com.google.android.material.checkbox.MaterialCheckBox
import drawable.callback.CoroutineContextHolder
import zendesk.ui.android.common.button.ButtonView

// type 0: MaterialCheckBox, type 1: ButtonView, any other type: ActionButtonView
class DrawableTarget(@JvmField val button: Button, @JvmField val type: Int) : CoroutineContextHolder() {
    /**
     * type must agree with button's real class, since each branch casts with as and a mismatch
     * throws ClassCastException. The ActionButtonView icon is started only while
     * state.rendering.isLoading is true.
     */
    override fun apply(drawable: Drawable) {
        when (type) {
            0 -> {
                val colorStateList: ColorStateList? = (button as MaterialCheckBox).k
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList)
                }
            }

            1 -> {
                val buttonView = button as ButtonView
                if (buttonView.c.b.b) {
                    buttonView.a?.start()
                }
            }

            else -> {
                val actionButtonView = button as ActionButtonView
                if (actionButtonView.state.rendering.isLoading) {
                    actionButtonView.icon?.start()
                }
            }
        }
    }

    /**
     * Sets a single color instead of the whole list: the color the list gives for
     * materialCheckBox.o, or the list's default color when it has no match. A null list leaves the
     * drawable untouched.
     */
    override fun applyTint(drawable: Drawable) {
        if (type == 0) {
            val materialCheckBox = button as MaterialCheckBox
            val colorStateList: ColorStateList? = materialCheckBox.k
            if (colorStateList != null) {
                drawable.setTint(colorStateList.getColorForState(materialCheckBox.o, colorStateList.getDefaultColor()))
            }
        }
    }
}
