package elbetra

/** Where the trade-only screen was opened from. */
typealias ElbeTraScenario = app.elbetra.ElbeTraScenario
