/*
 * Turns sell-screen events into state updates and one-shot effects for SellCryptoFragment. The
 * availability check and bank account removal run in coroutines launched through executeRequest.
 * The pending transfer details come from the shared CryptoStateHolder.
 */
package app.ui.screens4

import com.jalronex.application.ui.base.events.BaseEvent
import app.exchange4.ExchangeBinding
import app.exchange4.checkAvailability
import app.exchange4.removeBankAccount
import app.sharedstate.CryptoStateHolder
import app.ui2.ErrorType
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.R
import app.dispatchers.AppDispatchers
import effects.StringResMessageEffect

class SellMethodViewModel(
    dispatchers: AppDispatchers,
    interactor: ExchangeBinding,
    private val coordinator: CryptoStateHolder
) : LogoutViewModel(
    dispatchers,
    interactor,
    SellMethodState("")
) {
    /** [block] as this view model's request for the event (as launchCoroutine). */
    private fun BaseEvent.executeRequest(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?) = launchCoroutine(this, block)

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> updateState { (it as SellMethodState).copy(currencyName = event.currency.name) }
            is ClickUiEvent -> emitUiEvent(ObjectUiEvent.instance)
            is RefreshUiEvent -> event.executeRequest {
                // The base class stores interactor under a wider type, so it is cast back to the
                // ExchangeBinding passed to the constructor.
                val hasBankAccount = (interactor as ExchangeBinding).checkAvailability()
                if (hasBankAccount)
                    emitUiEvent(ButtonClickListenerFactory)
                else
                    emitUiEvent(BackEvent3)
            }.start()
            is BankAccountChosenEvent -> {
                // With no pending transfer the event is dropped silently and no review screen
                // opens.
                val data = coordinator.transferState.value?: return
                // The amount is converted to Double because StartReviewOrder carries it as one.
                emitUiEvent(StartReviewOrder(event.accountUuid, data.intentAmount.toDouble(),
                    data.currencyFrom, data.currencyTo))
            }
            is BankAccountRemovalConfirmedEvent -> event.executeRequest {
                (interactor as ExchangeBinding).removeBankAccount(event.accountUuid)
                // Runs only after removeBankAccount returns, so an exception there skips the
                // message.
                emitEffect(StringResMessageEffect(R.string.removed_spent_successfully_txt, ErrorType.INFO))
            }.start()
        }
    }
}
