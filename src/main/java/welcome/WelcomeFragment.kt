package welcome

/** The welcome screen. */
typealias WelcomeFragment = app.ui.events.WelcomeScreen
