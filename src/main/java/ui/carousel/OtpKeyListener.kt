package ui.carousel

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.jalronex.core_ui.views.code.OtpCodeView

/**
 * Delete in an empty digit cell of [view] clears the cell before it and moves focus there.
 */
class OtpKeyListener(private val view: OtpCodeView) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        if ((v as EditText).text.isNotEmpty()) return false
        val previous = view.getChildAt(view.indexOfChild(v) - 1) as? EditText ?: return false
        previous.text.clear()
        previous.requestFocus()
        return true
    }
}
