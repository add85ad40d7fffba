/*
 * Polls the wallet repository for the created fiat wallet until its IBAN state leaves INITIAL or
 * the scope is cancelled. On ACTIVE it updates state with a flag derived from the navigation
 * source and dispatches two events. On FAILED it shows the error.
 */
package app.welrazo

import app.flow.continuations2.Interactor
import com.jalronex.domain.entities.data.wallet.IbanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import stateupdate.StateUpdateLambda
import kotlin.time.Duration.Companion.milliseconds

class IbanPollingCoroutine(
    private val viewModel: DepositInfoViewModel,
    private val event: WaitForCreatedEvent,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Polls the wallet every 2 seconds while the IBAN is still being created.
        do {
            val ibanState =
                (viewModel.interactor as Interactor).walletRepository
                    .updateFiatWallet(event.fiatWalletUuid)
            if (ibanState == IbanState.ACTIVE) {
                val scenario = viewModel.navigationSource
                val ordinal = scenario.ordinal
                // The first two navigation-source ordinals count as buy; for example, ordinal 1
                // gives true and ordinal 2 gives false.
                val isBuy = ordinal == 0 || ordinal == 1
                viewModel.updateState(StateUpdateLambda(isBuy, 27))
                viewModel.dispatchEvent(Action)
                viewModel.dispatchEvent(AppUserDtoCompanion)
            }
            if (ibanState == IbanState.FAILED) {
                viewModel.showIbanError()
            }
            delay(2000L.milliseconds)
        } while (scope.isActive && ibanState == IbanState.INITIAL)
    }
}
