/*
 * Tests whether a currency's system code is in an insertion-ordered set, for use as a filter
 * predicate. The secondary constructor copies the given set into a new LinkedHashSet. Both
 * branches of the kind check run the same membership test, so kind does not change the result.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency

class CurrencyCodeFilter(
    val codes: LinkedHashSet<String>,
    val kind: Int,
) : Function1<Currency, Boolean> {

    /** A filter keeping the currencies whose system code is in [codes]. */
    constructor(codes: Set<String>, kind: Int) : this(LinkedHashSet(codes), kind)

    override fun invoke(currency: Currency): Boolean {
        val contains: Boolean
        when (kind) {
            0 -> {
                val systemCode = currency.systemCode
                contains = codes.contains(systemCode)
            }
            else -> {
                val systemCode = currency.systemCode
                contains = codes.contains(systemCode)
            }
        }
        return contains
    }
}
