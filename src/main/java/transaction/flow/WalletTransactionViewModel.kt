/*
 * Handles a transaction-details screen. A DataEvent stores the wallet and transaction ids and
 * loads the transaction, with TransactionResultHandler receiving the result. Other events send
 * back or start-transaction actions, or launch the locale fetch coroutine.
 */
package transaction.flow

import app.analytics.AnalyticsTracker

import app.state.BaseState

import app.dispatchers.AppDispatchers

import app.suspend.WalletInteractor

import app.viewmodel5.AuthViewModel

import com.jalronex.application.ui.base.events.BaseEvent

class WalletTransactionViewModel(
    dispatchers: AppDispatchers,
    analyticsManager: AnalyticsTracker,
    initialState: BaseState
) : AuthViewModel(dispatchers, analyticsManager, initialState) {

    /**
     * Both ids are set only by DataEvent, so an ImageGatheringInteractor event arriving first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var transactionUuid: String
    lateinit var walletUuid: String

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a WalletTransactionEvent fails this cast.
        event as WalletTransactionEvent
        when (event) {
            is DataEvent -> {
                walletUuid = event.walletUuid
                transactionUuid = event.transactionUuid

                // Kind 0 handles the loaded transaction, and kind 1 handles the error path.
                execute(
                    event,
                    (interactor as WalletInteractor)
                        .transactionSource
                        .getTransaction(event.walletUuid, event.transactionUuid)
                ).subscribe(
                    TransactionResultHandler(this, 0),
                    TransactionResultHandler(this, 1)
                )
            }

            is WalletEvent -> sendAction(BackAction)

            is ImageGatheringInteractor ->
                sendAction(
                    StartTransaction(
                        walletUuid,
                        transactionUuid
                    )
                )

            is AsyncEvent ->
                handleRequest(
                    event = event,
                    coroutine = {
                        LocaleFetchCoroutine(this@WalletTransactionViewModel).invoke()
                    }
                ).start()
        }
    }
}
