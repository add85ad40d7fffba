package app.events.base

/** The colour a list item's content is shown in, where it is not the default one. */
enum class TextColor {
    /** A value that tells of a problem, such as a fee of zero. */
    ERROR,
}
