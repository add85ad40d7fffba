package app.buy

import app.dispatchers.AppDispatchers
import app.exchange.ExchangeInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import cardpaymentdomain.CardPaymentInteractor
import com.arkivanov.decompose.ComponentContext
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import coordinators.BuyCryptoCoordinator
import cvv.CvvSecurity
import frequency.RecurringFrequency
import kotlinx.coroutines.flow.StateFlow

/**
 * The buy review (card payment) screen's view model: the amount, fee and payment option the
 * exchange screen hands the review, on the buy flow's shared state.
 */
class CardPaymentViewModel(
    context: ComponentContext,
    userRequestedAmount: Double,
    fee: Double?,
    paymentOption: String?,
    val paymentMethod: CvvSecurity?,
    val paySessionData: PaySessionData?,
    val frequency: RecurringFrequency?,
    val zenriRexSetup: ZenriRex.Setup?,
    dispatchers: AppDispatchers,
    interactor: CardPaymentInteractor,
    val coordinator: BuyCryptoCoordinator,
) : BaseViewModel(dispatchers, interactor, DepositState(userRequestedAmount, fee, paymentOption)) {
    /** The review's state, as the screen renders it. */
    val state: StateFlow<*> get() = stateFlow

    /** The crypto wallet the buy credits (ViewModelFactory kind 0 sets it from the review's arguments). */
    var walletUuid: String = ""

    /** The buy's exchange interactor (ViewModelFactory kind 0 sets its provider): the bank transfer's acquisition flow and euro wallet. */
    var exchange: inject.LazyProvider? = null

    /**
     * The review's Continue starts the payment: a card option (with its checkout session) opens the
     * card payment of the amount into the crypto wallet; without a session (the bank transfer) it resolves the
     * buy's acquisition flow, keeps it in the shared buy state and opens the deposit into the euro
     * wallet (as BuyCryptoViewModel's StartPayment without a pay session).
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is BuyCryptoEvents.Continue -> dispatchEvent(BuyCryptoEvents.StartPayment)
            is BuyCryptoEvents.StartPayment -> if (paySessionData != null) paymentMethod?.let { method ->
                val amount = (getState() as DepositState).intentAmount
                emitUiEvent(OpenPayment(method, walletUuid, amount, paySessionData, frequency, zenriRexSetup))
            } else launchCoroutine(event) {
                val interactor = exchange?.get() as? ExchangeInteractor ?: error("No exchange interactor")
                val shared = coordinator.state.value ?: error("No buy")
                val flow = interactor.resolveBuyCryptoFlow(
                    (getState() as DepositState).intentAmount,
                    shared.currencyFrom.code.value,
                    shared.currencyTo.code.value,
                    walletUuid,
                )
                coordinator.setState(shared.copy(uuid = flow.uuid, buyFlow = flow))
                emitUiEvent(OpenEvneLor(interactor.accountRepository.getEuroWalletId()))
            }.launch()
        }
    }
}

/** The buy review's view model under the name its fragment uses. */
typealias DepositViewModel = CardPaymentViewModel

/** The buy review fragment, as ViewModelFactory kind 0 reads its arguments. */
typealias CardPaymentFragment = DepositFragment
