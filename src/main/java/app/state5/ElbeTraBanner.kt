/*
 * List item for the ElbeTra banner, carrying only the currency's name.
 */
package app.state5

data class ElbeTraBanner(val currencyName: String) : ListItem
