package app.support

/** Where the forgot-password support sheet is opened from (the sign-in or the settings). */
typealias SupportSource = app.ui.forgot.SupportScenario
