package app.ui.focus.lambda

import android.view.View
import app.exchange9.CreateEvent
import app.exchange9.ExchangePairsFragment

/**
 * The project's case of app.ui.focus.ViewFocusListener (that merged class stays out): the trading
 * pairs screen's search field. Other types are the merged class's library cases.
 */
class ViewFocusListener(
    val type: Int,
    val target: Any,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The event fires only when focus leaves: the query aggregators flush. The target is the
        // pairs screen, which hands the event to its view model.
        val fragment = target as ExchangePairsFragment
        if (!hasFocus) {
            fragment.sendEvent(CreateEvent.INSTANCE)
        }
    }
}
