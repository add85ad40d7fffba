/*
 * Reacts to focus moving onto or off the select field. It reports the change, restyles and
 * refreshes through the controller, then swaps what the text box shows. While focused, the box
 * shows the filter text and the options are filtered by it. When focus leaves, the box shows the
 * selected option's label and the filter is cleared if the list was narrowed. On gaining focus it
 * reselects the current option, opens the dropdown and attaches a layout listener.
 */
package app.form

import android.view.View
import app.ui.click.GlobalLayoutListener

internal class FocusChangeHandler(
    private val state: SelectState,
    private val callbacks: FieldCallbacks,
    private val controller: FieldController
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        callbacks.onFocusChanged(hasFocus)
        controller.applyStyle(
            controller.stateHolder.state,
            forceRefreshList = true
        )
        controller.refresh()
        val view = controller.autoCompleteTextView
        if (view.hasFocus()) {
            // Passing false to setText stops the box from filtering by itself, which is why
            // OptionFilter is run by hand below.
            view.setText(
                state.filterText.orEmpty(),
                false
            )
            if (!state.filterText.isNullOrEmpty()) {
                OptionFilter(state).filter(state.filterText)
            }
        } else {
            view.setText(
                state.currentSelectedOption.label,
                false
            )
            if (state.filteredOptions.size != state.options.size) {
                OptionFilter(state).filter(null)
            }
        }
        if (hasFocus) {
            with(controller) {
                if (selectedOption(callbacks) != null) {
                    selectOption(
                        state.currentSelectedOption,
                        state,
                        callbacks
                    )
                }
            }
            view.showDropDown()
            view.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(0, view)
            )
        }
    }

}
