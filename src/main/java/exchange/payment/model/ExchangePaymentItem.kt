package exchange.payment.model

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

/**
 * A row of the exchange screen's payment-method list: the selected method ([First]), another
 * method ([Other]) or the placeholder row between them ([ExchangePaymentPlaceholder]).
 */
sealed class ExchangePaymentItem

/** The row that stands between the selected method and the others. */
data object ExchangePaymentPlaceholder : ExchangePaymentItem()

/** The selected method's row under the name the list screens give it. */
typealias FirstExchangePayment = First

/** Another method's row under the name the list screens give it. */
typealias OtherExchangePayment = Other

/** The method of a selected row, as the list screens read it. */
val First.data: ExchangePaymentData get() = exchangePaymentData

/** The method of another row, as the list screens read it. */
val Other.data: ExchangePaymentData get() = exchangePaymentData
