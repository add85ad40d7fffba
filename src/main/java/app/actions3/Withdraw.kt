/*
 * Action value holding a single currency code; equality compares that code.
 */
package app.actions3

data class Withdraw(val currencyCode: String): ActionBase() {
}
