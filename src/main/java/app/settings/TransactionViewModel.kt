/*
 * Loads one fiat transaction for a wallet and shows its formatted amount and fee through
 * SettingsState. A DataEvent must come first: it stores the wallet UUID, fetches the transaction
 * and keeps it, so a later RefreshEvent can forward both in a StartTransaction action. If the
 * fetch fails, ButtonClickListenerFactory is sent as an action. BackEvent2 maps to BackAction.
 */
package app.settings

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.currency.ui.getIcon
import app.settings2.SettingsState
import formatting.formatFiatWithCode
import app.suspend.WalletRepository
import app.viewmodel5.AuthViewModel
import app.viewmodel5.handleRequest
import app.state.BaseState
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData

class TransactionViewModel(
    dispatchers: AppDispatchers,
    analyticsManager: AnalyticsTracker,
    state: BaseState
) : AuthViewModel(dispatchers, analyticsManager, state) {

    /**
     * Set only by DataEvent, so reading it before one arrives throws.
     */
    private lateinit var walletUuid: String
    /**
     * Null until a fetch succeeds.
     */
    private var transactionData: FiatTransactionData? = null

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a SettingsBaseEvent throws ClassCastException here.
        event as SettingsBaseEvent

        when (event) {
            is DataEvent -> {
                // Stored before the request runs, so it is kept even when the fetch fails.
                walletUuid = event.walletUuid
                handleRequest(event,
                    request = {
                        (interactor as WalletRepository).api.getTransaction(event.walletUuid, event.transactionUuid)
                    })
                    .launchWithErrorHandler({ data ->
                        transactionData = data
                        // A null fee is formatted as 0.0, so fees always has text.
                        updateState { state: SettingsState ->
                            state.copy(
                                fiatTransactionData = Amounts(
                                    coinsCurrency = data.currency,
                                    sentCurrencyIcon = data.currency.getIcon(),
                                    sentAmount = formatFiatWithCode(data.currency, data.amount),
                                    fees = formatFiatWithCode(data.currency, data.fee ?: 0.0),
                                ),
                            )
                        }
                    }, {
                        sendAction(ButtonClickListenerFactory)
                    })
            }
            is BackEvent2 -> sendAction(BackAction)
            is RefreshEvent -> {
                val request = handleRequest(event,
                    request = {
                        val uuid1 = walletUuid
                        checkNotNull(transactionData) {
                            "No transaction data"
                        }.let {
                            // Throws "No transaction data" if no fetch has succeeded yet.
                            sendAction(StartTransaction(uuid1, it))
                        }
                    })
                request.checkFiatTransferError = false
                request.launch()
            }
            else -> {}
        }
    }
}
