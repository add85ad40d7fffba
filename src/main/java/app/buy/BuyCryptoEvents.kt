package app.buy

import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEffect

/** Events of the buy review, handled by BuyCryptoViewModel. */
interface BuyCryptoEvents : BaseEvent {
    /** Back to the dashboard. */
    object GoBackToDashboard : BuyCryptoEvents

    /** Opens the deposit into the fiat wallet. */
    object StartEvneLor : BuyCryptoEvents

    /** Shows the failure of the last step. */
    object HandleError : BuyCryptoEvents

    /** Loads the user's language for the amounts. */
    object LoadLocale : BuyCryptoEvents

    /** Starts the payment: with a pay session at once, otherwise through the buy flow and a deposit. */
    object StartPayment : BuyCryptoEvents

    /** The continue button: the location check comes first. */
    object Continue : BuyCryptoEvents

    /** Checks the user's location (VPN, restricted country) before paying. */
    object SelectSellCurrencies : BuyCryptoEvents

    /** Pays without the location check. */
    object SkipGeofencing : BuyCryptoEvents
}

/** The amount was changed elsewhere: the screen reads it again. */
object UpdateAmount : BuyCryptoEvents

/** What the buy review asks its screen (DepositFragment) to do; StartPayment and StartEvneLor carry their data. */
interface BuyCryptoSideEffect : UiEffect, DepositEffect {
    object GoToDashboard : BuyCryptoSideEffect

    object GoToEvneLor : BuyCryptoSideEffect

    object HandleError : BuyCryptoSideEffect

    object UpdateAmount : BuyCryptoSideEffect

    object VpnDetected : BuyCryptoSideEffect
}

/** Events of the review's own requests. */
interface ReviewBuyEvent : BaseEvent {
    /** Loads the pair's wallets' balances (ExchangeOrderBuilder) into the review's subtitles. */
    object ResolveGhostBalance : ReviewBuyEvent
}

/** The review's screen paused (ScreenLifecycle type 1). */
object ScreenPausedEvent : BaseEvent

/** The review's screen stopped (ScreenLifecycle type 0). */
object ScreenStoppedEvent : BaseEvent
