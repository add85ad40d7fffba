package app.ui.forgot

/**
 * Where the screen under the forgot-password support sheet goes once the sheet is dismissed (its
 * "dismiss_navigation" argument); NONE stays.
 */
enum class DismissNavigation {
    NONE,
}
