package app.ui4

/** Which window insets WindowInsetsPaddingListener turns into a view's padding. */
enum class InsetsSide {
    STATUS_BAR,
    HORIZONTAL,
    BOTTOM,
}
