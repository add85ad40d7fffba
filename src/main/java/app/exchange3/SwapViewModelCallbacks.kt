/*
 * Packs three view model callbacks into one function object, where kind picks the action. Kind 0
 * dispatches a URL as command 6, kind 1 stores profile info, and any other kind stores a balance
 * and dispatches its formatted text as command 7.
 */
package app.exchange3

import app.command.Command
import app.format.formatAmount
import com.jalronex.domain.entities.data.profile.ProfileInfoData

internal class SwapViewModelCallbacks(
    val viewModel: SwapViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Each cast assumes value matches kind, and a mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val url = value as String
                viewModel.dispatch(Command(url, 6))
            }
            1 -> {
                val data = value as ProfileInfoData
                viewModel.profileInfo = data
            }
            else -> {
                val balance = value as Double
                viewModel.availableBalance = balance
                // A sell currency must already be set, otherwise the !! throws
                // NullPointerException. The text is the amount formatted to the currency's minor
                // unit, then a space, then its system code.
                val currency = viewModel.sellCurrency.value!!
                val text = "${formatAmount(balance, currency.minorUnit, false)} ${currency.systemCode}"
                viewModel.dispatch(Command(text, 7))
            }
        }
    }
}
