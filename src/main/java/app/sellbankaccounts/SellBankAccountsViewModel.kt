package app.sellbankaccounts

import app.dispatchers.AppDispatchers
import app.mediator.FiatWalletAuthUseCase
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.first
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

/**
 * The sell flow's bank accounts: the picked account (null until one is picked), the fiat wallet
 * they pay out of, the search text, and the accounts.
 */
data class SellBankAccountsState(
    val selectedIbanUuid: String?,
    val fiatWalletUuid: String,
    val searchQuery: String,
    val ibans: List<FiatWithdrawIbanData>,
) : BaseState()

/** The sell flow's bank accounts screen's view model (ScreenViewModelFactory kind 21) over the fiat wallets' use case. */
class SellBankAccountsViewModel(
    dispatchers: AppDispatchers,
    override val interactor: FiatWalletAuthUseCase,
    initState: SellBankAccountsState,
) : LogoutViewModel(dispatchers, interactor, initState) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            // The payout accounts are the withdraw accounts of all the user's fiat wallets.
            is LoadBankAccountsEvent -> launchCoroutine(event) {
                val mediator = interactor.fiatWalletMediator
                val ibans = mediator.fiatWallets.first().flatMap { wallet ->
                    mediator.getWithdrawIbans(wallet.uuid, true).orEmpty()
                }
                updateState { (it as SellBankAccountsState).copy(ibans = ibans) }
            }.launch()
        }
    }
}

/** The sheet opened: the accounts load. */
data object LoadBankAccountsEvent : BaseEvent
