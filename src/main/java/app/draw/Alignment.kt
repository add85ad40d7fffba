package app.draw

/**
 * Where a pattern image is placed in its area (see computePatternRect in PatternImageUtils).
 */
enum class Alignment {
    CENTER_TO_CENTER,
    CENTER_TO_LEFT,
    CENTER_TO_RIGHT,
    ;

    companion object {
        /** The earn (staking) button's pattern place: pushed right and down (CENTER_TO_RIGHT). */
        @JvmField val STAKING = CENTER_TO_RIGHT
    }
}
