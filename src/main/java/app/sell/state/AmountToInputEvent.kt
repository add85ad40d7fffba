/*
 * Event carrying typed amount-to text, which the view model ignores.
 */
package app.sell.state

data class AmountToInputEvent(
    val text: String,
) : VpnEvent
