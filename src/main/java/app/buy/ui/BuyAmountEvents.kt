package app.buy.ui

import app.buy.amount.BuyAmountEvent
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import effects.UiEvent

/** The amount to pay was typed (stored as typed). */
data class AmountFromInputEvent(val text: String) : BuyAmountEvent

/** A change of the amount to pay that the buy amount screen recalculates its quote for. */
data class AmountDiff(val text: String) {
    /** The typed amount, as the quote's arithmetic reads it. */
    val value: String get() = text
}

/** The screen's pair and buy flow, from its arguments: the quote is observed for them. */
data class DataEvent(
    val currencyFrom: Currency.Fiat,
    val currencyTo: Currency,
    val flowType: UserAcquisitionFlow.Type,
    val flowId: String,
) : BuyAmountEvent

/** Continue: the amounts go to the buy flow's shared state and the payment options open. */
object ConfirmCheckoutEvent : BuyAmountEvent

/** A market order of the pair with the amount change it was computed for. */
data class ExchangeMarketOrderDataResult(
    val data: ExchangeMarketOrderData,
    val amountDiff: AmountDiff,
)

/** Opens the payment options for [buyIntent]. */
data class GoToPaymentOptions(val buyIntent: BuyIntent) : UiEvent

/** The profile's verification is not finished: the screen leads to it. */
object RefreshEvent : UiEvent

/** Buying by card is switched off (the checkout toggle). */
object ErrorEvent : UiEvent
