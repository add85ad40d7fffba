package app.payment2

import app.zenrirex.Frequency
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import kotlinx.coroutines.flow.first

suspend fun PaymentOptionsViewModel.createCheckoutSession(
    buyIntentHolder: BuyIntentHolder
): AmountUiModel {
        // The current state must be a ReadyState with a buyIntent, or the cast or requireNotNull
        // throws.
        val buyIntent = requireNotNull((state.value as PaymentOptionsIntents.State.ReadyState).buyIntent)

        // The new transaction id is stored in state before any session is created.
        val txId = interactor.createTransaction(buyIntent.currencyTo).also {
            updateState { state ->
                state.cloneWithTxId(it)
            }
        }

        // Re-reads state after the update. It must still be a ReadyState, or the cast throws.
        val readyState = state.first() as PaymentOptionsIntents.State.ReadyState
        val option = buyIntentHolder.paymentOption

        val paySessionData: PaySessionData?
        val zenriRex: ZenriRex.Setup?
        if (option.paymentMethodType == BankTransferMethod) {
            paySessionData = null
            zenriRex = null
        } else {
            // Only a Frequency yields recurring days. Any other value falls through to a one-off
            // session.
            val recurringDays = (readyState.recurringFrequency as? Frequency)?.days
            // This is null unless a saved card was chosen, so new cards send no method uuid.
            val paymentMethodUuid = (option.paymentMethodType as? SavedCardPaymentMethod)?.paymentMethodUuid
            if (recurringDays != null) {
                val checkoutRepository = interactor.checkoutRepository
                // The generated request id is kept on the repository as well
                val requestId = checkoutRepository.requestIdGenerator.generate()
                checkoutRepository.lastRequestId = requestId
                // One call returns both the recurring setup and its checkout session.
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

        // Bank transfer carries an amount of 0.0. Other methods use the fee amount from the
        // current ReadyState.
        val amount = if (option.paymentMethodType is BankTransferMethod) {
            0.0
        } else {
            (state.first() as PaymentOptionsIntents.State.ReadyState).fee.amount
        }
        return AmountUiModel(
            amount,
            buyIntent,
            option,
            paySessionData,
            zenriRex,
            txId
        )
    }
