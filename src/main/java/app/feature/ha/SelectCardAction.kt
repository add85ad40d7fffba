/*
 * Runs when a saved card row is checked, directly or through rmStateManager, and moves the wallet
 * selection to this payment method.
 */
package app.feature.ha

import app.core4.RiskManager
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.ui.model.CardScheme
import cvvcomponent.CvvComponent
import kotlinx.coroutines.flow.update
import rmstate.RmStateManagerImpl
import uistate.CvvComponentState

class SelectCardAction(
    private val wallet: ScreenViewModel,
    private val paymentMethod: PaymentMethod,
    private val shouldResetLengths: Boolean,
    private val primaryScheme: CardScheme?,
    private val secondaryScheme: CardScheme?,
) : () -> Unit {

    override fun invoke() {
        (wallet.rmStateManager as RmStateManagerImpl).state.update { "" }
        // Read before the selection is written below, so it is true only when this card was not
        // already selected.
        val cardItem = wallet.cardsFlow.value?.selectedMethodId != paymentMethod.id
        // Re-checking the selected card keeps the CVV lengths and typed CVV. Switching to a card
        // with shouldResetLengths recomputes the lengths from both schemes, resets the delegate
        // and clears cvvInput.
        if (cardItem && shouldResetLengths) {
            val cvvDelegate = wallet.cvvDelegate
            val lengths = RiskManager.cvvLengths(primaryScheme, secondaryScheme)
            cvvDelegate.lengths = lengths
            ((cvvDelegate.component as CvvComponent).state as CvvComponentState).cvv.config.lengths.value =
                lengths.toList()
            cvvDelegate.reset()
            wallet.stateRepository.update(
                wallet.stateRepository.flow.value?.copy(
                    cvvInput = "",
                )
            )
        }
        wallet.stateRepository.update(
            wallet.stateRepository.flow.value?.copy(
                selectedMethodId = paymentMethod.id,
            )
        )
        wallet.onCardAdded?.action?.invoke()
    }

}
