/*
 * Builds the confirmation step for a chosen payment option. It needs the view model to be in
 * ReadyState with a buy intent. It looks up the wallet uuid for the target currency and stores it
 * in state. Then it either skips session creation for bank transfer, creates a recurring setup
 * plus checkout session when a Frequency is selected, or creates a one-off checkout session. The
 * option, session data, setup, intent, wallet uuid and fee amount are returned together as
 * GoToConfirmation.
 */
package app.payment2

import app.zenrirex.Frequency
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import kotlinx.coroutines.flow.first
import wallet.CryptoWalletResolver

internal suspend fun PaymentOptionsViewModel.createCheckoutSession(
    buyIntentHolder: OptionClickEvent
): GoToConfirmation {
        // Throws ClassCastException if the state is not ReadyState and IllegalArgumentException if
        // no buy intent is set, so this may only run after loading has finished.
        val buyIntent = requireNotNull((stateHolder.value as ReadyState).buyIntent)

        val txId = (interactor as CryptoWalletResolver).findWalletUuid(buyIntent.currencyTo).also {
            updateState { state ->
                (state as ReadyState).copy(walletUuid = it)
            }
        }

        val readyState = stateHolder.first() as ReadyState
        val option = buyIntentHolder.option

        val paySessionData: PaySessionData?
        val zenriRex: ZenriRex.Setup?
        if (option.id == BankTransferMethod.INSTANCE) {
            paySessionData = null
            zenriRex = null
        } else {
            // Only a Frequency value yields recurring days; any other or null value leads to the
            // one-off session branch below.
            val recurringDays = (readyState.zenriRexFrequency as? Frequency)?.days
            // Only saved cards carry a payment method uuid; every other option passes null to
            // either request.
            val paymentMethodUuid = (option.id as? SavedCardPaymentMethod)?.paymentMethodUuid
            if (recurringDays != null) {
                val checkoutRepository = interactor.checkoutRepository
                // The generated request id is kept on the repository as well
                val requestId = checkoutRepository.requestIdGenerator.generate()
                checkoutRepository.lastRequestId = requestId
                val response: ZenriRex = checkoutRepository.api.createZenriRex(
                    checkoutRepository.accountProvider.getAccountId(),
                    requestId,
                    txId,
                    buyIntent.amountFrom,
                    recurringDays,
                    paymentMethodUuid
                )
                zenriRex = response.setup
                paySessionData = response.checkoutSession
            } else {
                paySessionData = interactor.checkoutRepository.createSession(
                    txId,
                    buyIntent.amountFrom,
                    buyIntent.currencyFrom.code.name,
                    buyIntent.currencyTo,
                    paymentMethodUuid
                )
                zenriRex = null
            }
        }

        // Bank transfer carries no fee, so 0.0 is used; every other option takes the fee amount
        // loaded into ReadyState.
        val amount = if (option.id is BankTransferMethod) {
            0.0
        } else {
            (stateHolder.first() as ReadyState).fee.amount
        }
        return GoToConfirmation(
            option,
            paySessionData,
            zenriRex,
            buyIntent,
            txId,
            amount
        )
    }
