/*
 * Pairs a change's display text with the color it uses.
 */
package app.wallet.overview

data class Change(val color: ChangeColor, val value: String)
