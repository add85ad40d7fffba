/*
 * Header row of the staking period list, with the currency icon, its code, and the amount in
 * crypto and fiat. Equality and hash cover all four fields, so two headers match only when every
 * field matches.
 */
package app.staking.period

import app.support.CurrencyUiModel

class HeaderItem(
    val currencyIcon: CurrencyUiModel,
    val currencyCode: String,
    val amountCrypto: String,
    val amountFiat: String
) : ListRowItem {

    /**
     * Constant id, so every header has the same id whatever its content; differing content shows
     * only through equals.
     */
    override val id: String = "HeaderItem"

    override fun equals( other: Any?): Boolean {
        if (this === other) return true

        if (other !is HeaderItem) return false

        if (currencyCode != other.currencyCode) return false
        if (currencyIcon != other.currencyIcon) return false
        if (amountCrypto != other.amountCrypto) return false
        if (amountFiat != other.amountFiat) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash. For example, field hashes 1,
        // 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result = currencyCode.hashCode()
        result = 31 * result + currencyIcon.hashCode()
        result = 31 * result + amountCrypto.hashCode()
        result = 31 * result + amountFiat.hashCode()
        return result
    }

    override fun toString(): String = "HeaderItem(" +
        "currencyCode=$currencyCode, " +
        "currencyIcon=$currencyIcon, " +
        "amountCrypto=$amountCrypto, " +
        "amountFiat=$amountFiat" +
        ")"
}
