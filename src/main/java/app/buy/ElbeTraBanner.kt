/*
 * Carries a single currency name for an ElbeTra banner, compared by value.
 */
package app.buy

data class ElbeTraBanner(
    val currencyName: String,
)
