package app.interactors

/** The support view model's name for [app.support.SupportInteractor]. */
typealias SupportInteractor = app.support.SupportInteractor
