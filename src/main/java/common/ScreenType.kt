package common

/** Where the forgot-password support sheet is opened from (the settings forgot-password flow's name). */
typealias ScreenType = app.ui.forgot.SupportScenario
