package app.tabs

/** The screen host that the view models of this package take first (app.holders.TabHolder). */
typealias TabHolder = app.holders.TabHolder
