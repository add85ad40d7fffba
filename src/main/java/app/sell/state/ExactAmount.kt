/*
 * An AmountDiff variant that holds one amount as its text.
 */
package app.sell.state

class ExactAmount(
    val value: String,
) : AmountDiff
