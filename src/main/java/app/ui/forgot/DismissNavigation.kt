package app.ui.forgot

/**
 * Where the screen under the forgot-password support sheet goes once the sheet is dismissed (its
 * "dismiss_navigation" argument); NONE stays.
 */
enum class DismissNavigation {
    NONE,

    /** Back to the screen under the sheet (the password entry): SupportHelper's return callback runs. */
    RETURN,
}
