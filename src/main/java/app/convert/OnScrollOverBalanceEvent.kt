/*
 * Home event reporting whether scrolling passed the balance, with its text.
 */
package app.convert

data class OnScrollOverBalanceEvent(val isOverBalance: Boolean, val balance: String) : HomeEvent
