package app.ui.focus.lambda

import android.view.View
import app.exchange9.CreateEvent
import app.exchange9.ExchangePairsFragment
import app.util.KeyboardUtils
import com.jalronex.core_ui.views.code.OtpCodeView

/**
 * The project's case of app.ui.focus.ViewFocusListener (that merged class stays out): the trading
 * pairs screen's search field. Other types are the merged class's library cases.
 */
class ViewFocusListener(
    val type: Int,
    val target: Any,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (type == 7) {
            // The merged class's case 7, the OTP view's cells: focus is moved on to the first cell
            // that has not been filled yet (the view keeps its digits in config.items).
            val otpView = target as OtpCodeView
            val size = otpView.config.items.size
            // The digit count is the index of the first empty cell. For example, with 2 digits
            // entered, focusing cell 4 sends focus to cell 2. Once every cell is filled,
            // getChildAt returns null and focus stays where it is.
            if (hasFocus && size != otpView.indexOfChild(view)) {
                val childAt = otpView.getChildAt(size)
                if (childAt != null) {
                    childAt.requestFocus()
                    KeyboardUtils.showKeyboard(childAt)
                }
            }
            return
        }
        // The event fires only when focus leaves: the query aggregators flush. The target is the
        // pairs screen, which hands the event to its view model.
        val fragment = target as ExchangePairsFragment
        if (!hasFocus) {
            fragment.sendEvent(CreateEvent.INSTANCE)
        }
    }
}
