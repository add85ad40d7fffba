/*
 * Holds one back-gesture sample, and its constructor rejects any progress outside 0 to 1, so 1.5
 * throws IllegalArgumentException.
 */
package app.back

data class BackEvent2(
    val progress: Float,
    val swipeEdge: SwipeEdge,
    val touchX: Float,
    val touchY: Float,
) {
    init {
        require(progress >= 0.0f && progress <= 1.0f) { "The 'progress' argument must be between 0 and 1 (both inclusive)" }
    }

    override fun toString(): String =
        "BackEvent(progress=$progress, swipeEdge=$swipeEdge, touchX=$touchX, touchY=$touchY)"
}
