package app.graphics

/**
 * Where a BadgeDrawable places its picture within its bounds.
 */
enum class BadgePosition {
    CENTER_TO_CENTER,
    BOTTOM_RIGHT,
    LEFT_TIP,
}
