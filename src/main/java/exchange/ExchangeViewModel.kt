package exchange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.dispatchers.AppDispatchers
import app.exchange8.ExchangeProcessEvent
import app.exchange8.ExchangeSuccessEffect
import app.exchange8.ResultClosedEvent
import app.exchange8.ResultNotAvailableEffect
import app.exchange8.StatusEvent
import app.flow5.AccountMediator
import app.payments.CardEvent
import app.state.BaseState
import app.util3.DefaultAppDispatchers
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.exchange.TransactionStatus
import effects.UiEvent
import exchange2.exchangeProviders

/*
 * The exchange host (ExchangeActivity): the swap that its swap screen confirms, the payment page's
 * merchant transaction, the VPN check before an exchange, and closing once the result screen is
 * left. The buy, sell and swap forms are fragments with view models of their own.
 */

/** The exchange's data is ready: its provider choice or payment page opens. */
typealias OpenExchangeEffect = ExchangeSuccessEffect

/** The result screen for an exchange type whose operation is not available. */
typealias ExchangeTypeResultEffect = ResultNotAvailableEffect

/** The payment page ended with a merchant transaction: its status is checked. */
typealias MerchantTransactionEvent = StatusEvent

/** The result screen was left with its mode: the exchange closes. */
typealias ResultModeEvent = ResultClosedEvent

/** The operation's outcome is not known: the operations result shows. */
data object OperationsResultEffect : UiEvent

/** The operation failed: the operations result shows. */
data object OperationsFailedEffect : UiEvent

/** The operation went through: the result for the exchange's currency shows. */
data object ShowCurrencyResultEffect : UiEvent

/** The required agreements are not accepted: the consents screen opens. */
data object OpenConsentsEffect : UiEvent

/** The exchange screen closes, returning the fiat wallet the exchange created ([walletUuid], if any). */
data class CloseExchangeEffect(val walletUuid: String?) : UiEvent

/** A VPN was detected: the VPN check result screen opens. */
data object VpnCheckEffect : UiEvent

/** Back from the VPN check, passed: the exchange that waited for it goes on. */
data object VpnCheckPassedEvent : BaseEvent

/** The host shows nothing of its own: its state carries no values. */
data object ExchangeHostState : BaseState()

/**
 * Leads the exchange host: a confirmed swap quote is exchanged after the region check (a VPN
 * opens the VPN check first; the quote waits for it) and the agreements check; the fiat wallet the
 * exchange created is updated and its payment page opens. The payment page's merchant transaction
 * is checked for its status; leaving the result screen closes the exchange.
 */
class ExchangeViewModel(
    dispatchers: AppDispatchers,
    interactor: CardEvent,
) : BaseViewModel(dispatchers, interactor, ExchangeHostState) {

    /** The account mediator (the graph hands it as the exchange screens' interactor). */
    override val interactor: AccountMediator get() = super.interactor as AccountMediator

    /** The swap waiting for the VPN check. */
    private var pendingExchange: ExchangeProcessEvent? = null

    /** The fiat wallet the last exchange created (returned when the screen closes). */
    private var createdWalletUuid: String? = null

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is ExchangeProcessEvent -> {
                pendingExchange = event
                launchCoroutine(event) { if (checkGeofencing()) exchange(event) }.start()
            }
            VpnCheckPassedEvent -> pendingExchange?.let { pending ->
                launchCoroutine(pending) { exchange(pending) }.start()
            }
            is StatusEvent -> launchCoroutine(event) {
                when (interactor.exchangeMediator.checkStatus(event.merchantTransactionId)) {
                    TransactionStatus.SUCCESS -> emitUiEvent(ShowCurrencyResultEffect)
                    TransactionStatus.ERROR -> emitUiEvent(OperationsFailedEffect)
                    null -> emitUiEvent(OperationsResultEffect)
                }
            }.start()
            is ResultClosedEvent -> emitUiEvent(CloseExchangeEffect(createdWalletUuid))
            else -> super.onEvent(event)
        }
    }

    /** False (and the VPN check or the restriction shows) when the region does not allow operations. */
    private suspend fun checkGeofencing(): Boolean {
        val geofencing = interactor.authMediator.checkAuthGeofencing()
        return when {
            geofencing.vpnDetected -> {
                emitUiEvent(VpnCheckEffect)
                false
            }
            geofencing.countryRestricted -> {
                emitUiEvent(ExchangeTypeResultEffect(ExchangeType.EXCHANGE))
                false
            }
            else -> true
        }
    }

    /**
     * Exchanges the quote (an exchange quote as a swap), once the required agreements are
     * accepted; the created fiat wallet is updated (a failed update does not stop the exchange).
     */
    private suspend fun exchange(event: ExchangeProcessEvent) {
        pendingExchange = null
        if (!interactor.consentRepository.hasAcceptedRequiredAgreements()) {
            emitUiEvent(OpenConsentsEffect)
            return
        }
        val quote = event.exchangeData
        val result = if (quote.type == ExchangeType.EXCHANGE) {
            interactor.exchangeMediator.exchangeSwap(quote.uuid, null, ExchangeType.SWAP)
        } else {
            interactor.exchangeMediator.exchange(quote.uuid, null)
        }
        result.createdFiatWalletUuid?.let { uuid ->
            createdWalletUuid = uuid
            runCatching { interactor.fiatWalletMediator.updateFiatWallet(uuid) }
        }
        emitUiEvent(OpenExchangeEffect(ExchangeData.Swap(result.url, quote, event.currency)))
    }

    /** Builds the host's view model from the graph's mediator providers, as the buy/sell form's is built. */
    object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val providers = exchangeProviders()
            val viewModel = ExchangeViewModel(DefaultAppDispatchers(), providers.secondProvider.get() as CardEvent)
            viewModel.analyticsManager = providers.mediatorBaseComponent.analyticsSink.get() as ScreenViewAnalyticsManager
            viewModel.errorManager = providers.mediatorBaseComponent.endpointConfig.get() as EventFlowHolder
            return viewModel as T
        }
    }
}
