package ui.widgets

/** The direction of a balance's daily profit and loss, from its sign (zero has its own). */
enum class PnlTrend {
    POSITIVE,
    NEGATIVE,
    ZERO,
}
