/*
 * Runs the pre-exchange checks in order: geofencing, then required agreements, then an AML
 * restriction on the crypto currency. It stops at the first check that fails.
 */
package exchange2

import app.auth8.MediatorSupport
import app.rates2.ConsentRepositoryImpl
import com.jalronex.domain.enums.transaction.RestrictedOperationType
import effects.LoadingState

class RestrictionCheckCoroutine(private val viewModel: ExchangeViewModel) {
    suspend operator fun invoke() {
        val mediator = viewModel.mediator
        if (!viewModel.checkGeofencing()) {
            return
        }
        val mediatorSupport = mediator as MediatorSupport
        val consentRepository = mediatorSupport.consentRepository as ConsentRepositoryImpl
        if (!consentRepository.hasAcceptedRequiredAgreements()) {
            // Without the required agreements, the loader is cleared and the screen is dismissed.
            viewModel.emitCommonEffect(LoadingState(isLoading = false))
            viewModel.emitEffect(DismissAction)
            return
        }
        val exchangeType = viewModel.exchangeType
        // Any type whose isBuy is false, not only SELL, is checked as a sell operation.
        val operationType =
            if (exchangeType.isBuy) RestrictedOperationType.BUY else RestrictedOperationType.SELL
        // With no crypto currency chosen, nothing is dispatched at all.
        val cryptoCurrency = viewModel.cryptoCurrency ?: return
        if (mediatorSupport.amlMediator.isOperationRestricted(
                operationType = operationType,
                targetCurrency = cryptoCurrency,
            )
        ) {
            viewModel.dispatchEvent(event = ClearErrorEvent)
        } else {
            viewModel.dispatchEvent(event = AccountRepository)
        }
    }
}
