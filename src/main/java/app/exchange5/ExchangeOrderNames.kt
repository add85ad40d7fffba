package app.exchange5

import app.keyboard.TextResolver
import app.model.TransactionItem
import com.jalronex.application.R

/** The orders list's start event: the pair whose exchanges are listed (DataEvent). */
typealias CurrencyPairEvent = DataEvent

/**
 * An exchange's row under the names the orders view model gives its fields: the amount sold and
 * its currency, the amount received and its currency, the rate, the fill status, and the side's
 * label ([operationResId], purchase or sale) shown in the side's colour (green for a purchase, red
 * for a sale; [arrowIcon] is the side's arrow, which the row does not draw).
 */
internal fun TransactionItem(
    transactionUuid: String,
    time: String,
    status: TextResolver,
    exchangeRate: String,
    fromAmount: String,
    fromCurrency: String,
    receiveAmount: String,
    receiveCurrency: String,
    arrowIcon: Int,
    operationResId: Int,
) = TransactionItem(
    uuid = transactionUuid,
    time = time,
    filled = status,
    rate = exchangeRate,
    sellValue = fromAmount,
    sellCurrency = fromCurrency,
    buyValue = receiveAmount,
    buyCurrency = receiveCurrency,
    marketOrderResColor = if (operationResId == R.string.purchase) R.color.color_green_sparkline else R.color.color_red_sparkline,
    marketOrderResId = operationResId,
)
