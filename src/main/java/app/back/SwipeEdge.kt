package app.back

/**
 * The screen edge a back swipe starts from, as BackEventCompat reports it (EDGE_LEFT, EDGE_RIGHT).
 */
enum class SwipeEdge {
    LEFT,
    RIGHT,
    UNKNOWN,
}
