package input.format.lambda

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The project modes of input.format.EditTextAction (that merged runnable stays out: its other mode
 * is the identity-verification SDK's country field code). Same modes, same bodies: a runnable meant
 * to be posted, applying the action picked by mode to the EditText.
 */
class EditTextAction(
    private val editText: EditText,
    private val mode: Int,
) : Runnable
{
    override fun run() {
        when (mode) {
            RTL_AWARE -> {
                // In RTL layouts the field aligns to the end side but keeps its text
                // left-to-right.
                if (editText.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    editText.gravity = Gravity.END
                    editText.textDirection = View.TEXT_DIRECTION_LTR
                }
            }

            SHOW_KEYBOARD -> {
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> throw IllegalArgumentException("EditTextAction mode $mode")
        }
    }

    companion object {
        const val RTL_AWARE = 0
        const val SHOW_KEYBOARD = 1
    }
}
