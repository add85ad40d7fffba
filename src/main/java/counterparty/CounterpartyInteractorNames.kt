package counterparty

import app.interactor.TransferInteractorImpl
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransferMediator
import kotlinx.coroutines.flow.StateFlow

/*
 * The counterparty view model's names for its interactor's parts (the graph hands it the transfer
 * use case, app.auth.session.ObjectFactory case 4) and for its typed state.
 */

/** The wallets' transactions (the deposit or withdrawal the counterparty is given for). */
internal val TransferInteractorImpl.transactionRepository: TransactionMediator get() = transactionMediator

/** The transfers (the counterparty information is sent there). */
internal val TransferInteractorImpl.transferRepository: TransferMediator get() = repository

/** The counterparty screen's state, typed. */
internal class CounterpartyStateHolder(viewModel: BaseViewModel) {
    @Suppress("UNCHECKED_CAST")
    val stateFlow: StateFlow<TransactionCounterpartyState> = viewModel.stateFlow as StateFlow<TransactionCounterpartyState>
}

internal val CounterpartyViewModel.stateHolder: CounterpartyStateHolder get() = CounterpartyStateHolder(this)
