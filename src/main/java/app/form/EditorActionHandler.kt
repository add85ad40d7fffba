/*
 * Handles the keyboard action on the select field's text box. When typed text has left a list of
 * matches open, it commits a choice, then reports the action as done and returns false so the
 * platform's own handling still runs.
 */
package app.form

import android.view.KeyEvent
import android.widget.TextView

internal class EditorActionHandler(
    private val state: SelectState,
    private val callbacks: FieldCallbacks,
    private val controller: FieldController
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        with(controller) {
            val view = autoCompleteTextView
            // Commits only when text is typed, the popup is showing, matches exist and the first
            // match differs from the initial option, so a list whose head is the initial option
            // commits nothing.
            if (!view.text.isNullOrEmpty() && view.isPopupShowing &&
                state.filteredOptions.isNotEmpty() &&
                state.filteredOptions[0].label != state.initialOption.label
            ) {
                // An option returned by selectedOption wins, and the first filtered match is used
                // only when that call gives null.
                selectOption(
                    selectedOption(callbacks)
                        ?: state.filteredOptions[0],
                    state,
                    callbacks
                )
            }
            callbacks.onActionDone()
        }
        return false
    }

}
