/*
 * Exchange event for a chart touch: nullable point index, touch-mode flag.
 */
package app.exchange8

data class GraphTouchEvent(
    val index: Int?,
    val isInTouchMode: Boolean,
) : ExchangeEvent
