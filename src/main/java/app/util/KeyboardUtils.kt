package app.util

import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard calls of the focus listeners. */
object KeyboardUtils {
    /** Asks the input method to show the keyboard for [view] (an implicit request, as a focus change makes it). */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
