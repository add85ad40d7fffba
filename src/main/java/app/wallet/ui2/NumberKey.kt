/*
 * Digit key for the PIN pad, with display label and numeric value.
 */
package app.wallet.ui2

data class NumberKey(
    val label: String,
    val value: Int
) : PinKey {
    override fun toString(): String = "Number(label=$label, value=$value)"
}
