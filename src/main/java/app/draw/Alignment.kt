package app.draw

/**
 * Where a pattern image is placed in its area (see computePatternRect in PatternImageUtils).
 */
enum class Alignment {
    CENTER_TO_CENTER,
    CENTER_TO_LEFT,
    CENTER_TO_RIGHT,
    /** The earn (staking) button's pattern: placed as [CENTER_TO_RIGHT]. */
    STAKING,
}
