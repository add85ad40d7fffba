/*
 * Reacts to focus changes on an input view, with the behaviour chosen by kind. Kind 0 switches the
 * owner's background between its focused and unfocused drawables. When the owner hides its hint on
 * focus, kind 0 also clears the hint while focused and restores hintText on blur. Other kinds pass
 * the focus flag to the owner and then refresh the FieldController's state.
 */
package app.input.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.form.FieldController
import app.form.FocusedInputState
import app.form.TextField

class InputFocusListener(
    val kind: Int,
    val view: View,
    val owner: Any
) : View.OnFocusChangeListener {
    /**
     * The v argument is never read. view and owner come from the constructor and are cast by kind,
     * so a kind that doesn't match their types throws ClassCastException.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                owner as InputFieldView
                view as AppCompatEditText
                val background = if (hasFocus) {
                    owner.backgroundFocusedDrawable
                } else {
                    owner.backgroundNotFocusedDrawable
                }
                owner.setBackground(background)
                if (owner.isHideHintOnFocus) {
                    view.hint = if (hasFocus) "" else owner.hintText
                }
            }
            1 -> {
                owner as TextField
                view as FieldController
                owner.onFieldFocusChanged(hasFocus)
                FieldController.refreshState(view)
            }
            else -> {
                owner as FocusedInputState
                view as FieldController
                owner.onFieldFocusChanged(hasFocus)
                FieldController.refreshState(view)
            }
        }
    }
}
