/*
 * Describes one order row as plain display strings, a TextResolver for the filled text and two
 * resource ids. Equality, hash and toString cover all ten fields in declaration order.
 */
package app.model

import app.keyboard.TextResolver

class TransactionItem(
    val uuid: String,
    val time: String,
    val filled: TextResolver,
    val rate: String,
    val sellValue: String,
    val sellCurrency: String,
    val buyValue: String,
    val buyCurrency: String,
    val marketOrderResColor: Int,
    val marketOrderResId: Int,
) : ResultBase() {

    override fun toString(): String =
        "Transaction(uuid=$uuid, time=$time, filled=$filled, rate=$rate, sellValue=$sellValue, sellCurrency=$sellCurrency, buyValue=$buyValue, buyCurrency=$buyCurrency, marketOrderResColor=$marketOrderResColor, marketOrderResId=$marketOrderResId)"

    /**
     * Folds each field in declaration order as i = i * 31 + hash; any Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var i = uuid.hashCode()
        i = i * 31 + time.hashCode()
        i = i * 31 + filled.hashCode()
        i = i * 31 + rate.hashCode()
        i = i * 31 + sellValue.hashCode()
        i = i * 31 + sellCurrency.hashCode()
        i = i * 31 + buyValue.hashCode()
        i = i * 31 + buyCurrency.hashCode()
        i = i * 31 + marketOrderResColor.hashCode()
        return i * 31 + marketOrderResId.hashCode()
    }

    /**
     * Compares the same ten fields as hashCode, so equal items always hash equally; filled is
     * compared through TextResolver's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TransactionItem -> false
            uuid != other.uuid -> false
            time != other.time -> false
            filled != other.filled -> false
            rate != other.rate -> false
            sellValue != other.sellValue -> false
            sellCurrency != other.sellCurrency -> false
            buyValue != other.buyValue -> false
            buyCurrency != other.buyCurrency -> false
            marketOrderResColor != other.marketOrderResColor -> false
            else -> marketOrderResId == other.marketOrderResId
        }
    }
}
