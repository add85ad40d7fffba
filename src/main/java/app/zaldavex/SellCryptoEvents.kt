package app.zaldavex

import com.jalronex.application.ui.base.events.BaseEvent

/** Loads the wallets whose balance can be sold. */
data object LoadWalletsEvent : LoadingEvent

/** Loads the rates of every crypto currency. */
data object LoadRatesEvent : LoadingEvent

/** The sheet's back button. */
data object BackClickedEvent : LoadingEvent

/** Closes the sheet with nothing chosen. */
data object DismissAction : LoadingEffect

/** The asset chosen to sell: the sheet hands its currency back to its listener. */
typealias AssetSelectedEffect = ReturnEffect

/** Builds the asset list from the rates and wallets loaded so far (each loader sends it when done). */
data object UpdateAssetsEvent : LoadingEvent

/** The sell screen's own events; the view model answers each with the event of that role. */
sealed interface ZaldaVexEvent : LoadingEvent {
    /** A row tapped: that asset is the one to sell. */
    data class AssetSelected(val asset: AssetItem) : ZaldaVexEvent

    /** The close button. */
    data object CloseClicked : ZaldaVexEvent

    /** The retry button of the failed list. */
    data object RetryClicked : ZaldaVexEvent
}

/** The host of the sell sheet, which takes the chosen currency as an event of its own screen. */
interface ZaldaVexListener {
    fun handleEvent(event: BaseEvent)
}
