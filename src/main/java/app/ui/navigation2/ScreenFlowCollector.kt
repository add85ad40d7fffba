package app.ui.navigation2

/** The collectors' name for the screen's flow router: kind 0 hands values to the screen, others navigate. */
typealias ScreenFlowCollector = NavigationEventHandler
