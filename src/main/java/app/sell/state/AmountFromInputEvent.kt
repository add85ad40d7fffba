/*
 * Event carrying the text typed into the amount-from field.
 */
package app.sell.state

data class AmountFromInputEvent(
    val text: String,
) : VpnEvent
