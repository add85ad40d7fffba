/*
 * Holds one swap attempt's two currencies, its direction and the entered, quoted and fee amounts
 * as a ResultMode value, with field-by-field equality, hashing and text.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction

class PlacedError(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val direction: Direction,
    val amountEntered: Double,
    val quoteAmount: Double,
    val fee: Double,
) : ResultMode {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacedError) return false

        // Doubles compare with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which keeps
        // equals in step with Double.hashCode.
        return this.currencyFrom == other.currencyFrom &&
                this.currencyTo == other.currencyTo &&
                this.direction == other.direction &&
                this.amountEntered.compareTo(other.amountEntered) == 0 &&
                this.quoteAmount.compareTo(other.quoteAmount) == 0 &&
                this.fee.compareTo(other.fee) == 0
    }

    override fun hashCode(): Int {
        // Folds each field in declaration order with factor 31; reordering these steps changes
        // every hash.
        var result = currencyFrom.hashCode()
        result = result * 31 + currencyTo.hashCode()
        result = result * 31 + direction.hashCode()
        result = result * 31 + amountEntered.hashCode()
        result = result * 31 + quoteAmount.hashCode()
        result = result * 31 + fee.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlacedError(" +
            "currencyFrom=$currencyFrom, " +
            "currencyTo=$currencyTo, " +
            "direction=$direction, " +
            "amountEntered=$amountEntered, " +
            "quoteAmount=$quoteAmount, " +
            "fee=$fee)"
    }
}
