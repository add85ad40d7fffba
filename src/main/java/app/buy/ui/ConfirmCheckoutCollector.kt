/*
 * Runs when the user confirms the amount. It first publishes a BuyCryptoSharedState to the
 * coordinator, built from the current view-model state. Then it asks the interactor whether
 * verification is finished. It reads the checkout toggle once and sends exactly one event:
 * refresh, error, or navigation to payment options. In one case it sends none: the toggle is on
 * but the pair is not fiat-to-crypto.
 */
package app.buy.ui

import app.support.parseDouble
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Shares the entered amounts, then opens checkout once verification is done and the checkout toggle is on.
class ConfirmCheckoutCollector(private val viewModel: BuyAmountViewModel) {

    suspend operator fun invoke() {
        val interactor = viewModel.interactor

        val state = viewModel.state

        // A source currency that is not fiat becomes null. That skips the shared state and blocks
        // navigation.
        val from = state.currencyFrom as? Currency.Fiat
        val to = state.currencyTo

        if (from != null && to != null) {
            // The shared state gets two labels. For example, amounts "100" and "0.0015" give "100
            // <symbol>" and "≈ 0.0015 <systemCode>".
            viewModel.coordinator.setState(
                BuyCryptoSharedState(
                    state.flowId,
                    state.flowType,
                    from,
                    to,
                    "${state.amountFrom} ${from.symbol}",
                    "\u2248 ${state.amountTo} ${to.systemCode}",
                    parseDouble(state.amountFrom),
                    null
                )
            )
        }

        // The shared state is already set before this check, even if the flow stops here.
        val isVerificationFinished = interactor.isVerificationFinished()
        if (!isVerificationFinished) {
            viewModel.sendEvent(RefreshEvent)
            return
        }

        // Only the toggle's first emitted value is used, so later changes are ignored.
        val featureEnabled = interactor.featureToggleRepository
            .observeToggle(FeatureToggles.CHECKOUT.key)
            .map { it.enabled }
            .first()

        if (featureEnabled) {
            if (from != null && to is Currency.Crypto) {
                viewModel.sendEvent(
                    GoToPaymentOptions(
                        BuyIntent(
                            viewModel.state.flowId,
                            from,
                            to,
                            BigDecimal(viewModel.state.amountFrom)
                        )
                    )
                )
            }
        } else {
            // A disabled toggle sends ErrorEvent whatever the currencies are.
            viewModel.sendEvent(ErrorEvent)
        }
    }
}
