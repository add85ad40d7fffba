package app.button

/**
 * The look of an AppButton, chosen by the appButtonStyle attribute: id is the attribute's value.
 * CUSTOM takes its colours from appButtonColor (or a colour source set in code).
 */
enum class ButtonStyle(val id: Int) {
    PRIMARY_BLACK(1),
    PRIMARY_WHITE(2),
    PRIMARY_BORDERED(3),
    SACRED_GRADIENT(4),
    NEW_FEATURE_BORDERED(5),
    SECONDARY_RED(6),
    SECONDARY_WHITE(7),
    SECONDARY_BORDERED(8),
    NEUTRAL_DARK_BORDERED(9),
    CUSTOM(10),
}
