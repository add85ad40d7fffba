package layout

/**
 * Padding of a payment component's container, in dp, side by side.
 */
data class Padding(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
