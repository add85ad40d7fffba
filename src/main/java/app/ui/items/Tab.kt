package app.ui.items

/** The earn history tabs, in the order they are shown. */
enum class Tab {
    ALL,
    CURRENT,
    FINISHED,
}
