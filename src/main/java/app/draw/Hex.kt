/*
 * Carries a colour as a hex string, usable as a CurrencyStyle.
 */
package app.draw

data class Hex(val hexColor: String) : CurrencyStyle
