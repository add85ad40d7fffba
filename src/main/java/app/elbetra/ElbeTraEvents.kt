package app.elbetra

/** Loads the crypto currencies that can only be traded. */
data object LoadCurrenciesAction : ElbeTraEffect()

/** The user tapped "view assets": go back with the trade-only sort applied. */
data object ViewAssetsClickAction : ElbeTraEffect()

/** The user went back without applying the sort. */
data object ElbeTraBackAction : ElbeTraEffect()

/** The screen's name for [BackClickedEffect]: back to the caller, with or without the sort. */
typealias NavigateBackAction = BackClickedEffect

/** The trade-only screen's name for the actions it sends its view model. */
typealias Action = ElbeTraEffect
