/*
 * Routes one untyped callback value by index: 0 sets or resets the sell percentage chip, 1 shows
 * info text, 2 to 4 send amount or percentage events, and any other index sets the host activity's
 * toolbar title.
 */
package app.exchange3

import app.events.RefreshState
import app.percent.Percentage
import app.support.resetChips
import app.support2.applyTitle
import com.jalronex.application.databinding.ActivityExchangeBinding
import com.jalronex.application.ui.main.exchange.ExchangeActivity

class SwapFunction(
    val fragment: SwapFragment,
    val index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(parameter: Any?) {
        when (index) {
            0 -> with(fragment.binding) {
                // A null value means no chip is selected, so the sell chips are reset instead.
                val chip = parameter as Percentage?
                if (chip != null) {
                    sellLayout.selectedChip = chip
                } else {
                    sellLayout.chipsGroup?.resetChips()
                }
            }
            1 -> fragment.binding.infoText.text = parameter as String
            2 -> (parameter as String).let {
                fragment.sendEvent(SellAmountChangedEvent(it))
                // After a sell amount change is sent, any chip selection is cleared.
                fragment.binding.sellLayout.chipsGroup?.resetChips()
            }
            3 -> (parameter as String).let { fragment.sendEvent(ReceiveAmountChangedEvent(it)) }
            4 -> (parameter as Percentage).let { fragment.sendEvent(CurrencySelected(it)) }
            else -> {
                val title = parameter as RefreshState
                // The fragment's listener must be an ExchangeActivity, or this cast throws.
                val activity = fragment.listener as ExchangeActivity
                activity.toolbarTitle = title
                (activity.binding as ActivityExchangeBinding).toolbar.applyTitle(title)
            }
        }
    }
}
