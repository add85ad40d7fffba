/*
 * Connects the wallet socket, suspends in FlowUtils.awaitFirst on the wallet repository's lazily
 * created balance flow, and only after that returns emits DismissAction on the view model; the
 * interactor must be a WalletSocketInteractor.
 */
package app.authgate

import app.interactors.WalletSocketInteractor
import app.flow.FlowUtils
import app.rates2.WalletRepository
import kotlinx.coroutines.flow.Flow

class ObserveStateJob(private val viewModel: AuthGateViewModel) {
    suspend fun run() {
        val interactor = viewModel.interactor
        val walletSocketInteractor = interactor as WalletSocketInteractor
        walletSocketInteractor.socketConnectionManager.connect()
        FlowUtils.awaitFirst((walletSocketInteractor.walletRepository as WalletRepository).balanceLazy.value as Flow<*>)
        viewModel.emitUiEvent(DismissAction)
    }
}
