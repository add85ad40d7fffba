package viewmodel

/** A screen's view model with its state flow and effects (the app's BaseViewModel). */
typealias StateViewModel = app.viewmodel5.BaseViewModel
