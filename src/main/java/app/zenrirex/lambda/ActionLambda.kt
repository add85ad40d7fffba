package app.zenrirex.lambda

import app.actions2.SpareChangeScreen
import app.events7.CoreMarkerEvent2
import app.evnelor.EvneLorViewModel
import app.welrazo.EvneLorFragment
import app.welrazo.WalletEvent
import app.ui.transaction.CheckedChangedEvent
import app.ui.transaction.TransactionDetailFragment
import app.zenrirex.CryptoToBuyChosenEvent
import app.zenrirex.RecurringDayChosenEvent
import app.zenrirex.ZenriRexState
import com.jalronex.domain.entities.data.currency.Currency

/**
 * The project cases of app.zenrirex.ActionLambda that the screens construct (its other cases are JSON-tree
 * encoder, navigation-options and Compose internals): [kind] picks the body, [receiver] is what it acts on
 * and the argument is the value handed in.
 */
class ActionLambda(
    val kind: Int,
    val receiver: Any,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                o as ZenriRexState
                val day = (receiver as RecurringDayChosenEvent).day
                // The draft is copied, so the previous state object stays unchanged.
                return o.copy(draft = o.draft.copy(recurringDay = day))
            }
            1 -> {
                o as ZenriRexState
                val currency = (receiver as CryptoToBuyChosenEvent).currency
                return o.copy(draft = o.draft.copy(currency = currency))
            }
            6 -> {
                o as CoreMarkerEvent2
                (receiver as SpareChangeScreen).sendEvent(o)
                return Unit
            }
            19 -> {
                // The on-hold sheet's "don't show again" checkbox.
                o as Boolean
                val c = receiver as TransactionDetailFragment
                c.dispatchEvent(CheckedChangedEvent(o))
                return Unit
            }
            23 -> {
                o as Currency.Fiat
                receiver as EvneLorViewModel
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative ones, is treated as a wallet
                // event.
                o as WalletEvent
                (receiver as EvneLorFragment).sendEvent(o)
                return Unit
            }
        }
    }
}
