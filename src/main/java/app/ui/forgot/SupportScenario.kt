package app.ui.forgot

/**
 * Where the forgot-password support sheet was opened from (its "scenario" argument): the sign-in
 * screen or the settings.
 */
enum class SupportScenario {
    AUTH,
    SETTINGS,
}
