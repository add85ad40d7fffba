package app.graphics

/** The colour pair of a badge background: its fill and its pattern's colour. */
enum class BadgeColors {
    ORANGE_3_AND_ORANGE,
}

/** The pattern drawn over a badge background. */
enum class BadgePattern {
    WAVY,
}
