package app.convert

/*
 * The dashboard view model's own events and effects, and its names for the main screen's ones
 * (mainscreen.*, SettingsStartEffect) that MainActivity sends and handles.
 */

/** Sent once on construction: the card schemes are loaded. */
object LoadCardSchemesEvent : HomeEvent

/** Sent once on construction: the AppsFlyer id is sent to the backend. */
object SendAppsFlyerTokenEvent : HomeEvent

/** Sent once on construction: the default currency setting is synced. */
object SyncDefaultCurrencyEvent : HomeEvent

/** Sent once on construction: the profile is synced. */
object SyncProfileEvent : HomeEvent

/** Sent once on construction: the tio event's progress is followed. */
object ObserveTioProgressEvent : HomeEvent

/** Sent once on construction: the wallets are synced. */
object SyncWalletsEvent : HomeEvent

/** The language chooser is offered when the profile's language differs from the app's. */
object CheckLanguageChooserEvent : HomeEvent

/** An agreement the user has not accepted yet opens the terms screen. */
object CheckTermsEvent : HomeEvent

/** The tio event's result is shown once it has ended. */
object CheckTioResultEvent : HomeEvent

/** The tax remediation modal is shown when its deadline is near. */
object CheckTaxRemediationEvent : HomeEvent

/** The toolbar title was tapped. */
object ToolbarTitleClickedEvent : HomeEvent

/** The tax remediation modal's button: the Sumsub flow opens with the profile's token. */
object StartTaxRemediationEvent : HomeEvent

/** The toolbar title is rebuilt: the balance (on a nav bar tab) or the user's name. */
data class UpdateToolbarTitleEvent(
    val isNavBarClick: Boolean,
    val balance: String,
) : HomeEvent

/** The balance title was tapped. */
object BalanceClickedEffect : Effect

typealias CardItem = LoadCardSchemesEvent
typealias ComposeDelegate = SendAppsFlyerTokenEvent
typealias DefaultCurrencyEvent = SyncDefaultCurrencyEvent
typealias BalanceRepository = SyncProfileEvent
typealias ConfirmCoroutine = ObserveTioProgressEvent
typealias CurrencyRepository = SyncWalletsEvent

/** The avatar in the toolbar was tapped. */
typealias ClassSelector = mainscreen.HeaderActionClickedEvent

typealias ContentState = ToolbarTitleClickedEvent

/** Sent on every resume: the title and the tio banner are refreshed. */
typealias BalanceTypeAValue = mainscreen.RefreshBalancesEvent

typealias BackEvent2 = UpdateToolbarTitleEvent

/** Sent on every resume with whether the app may post notifications. */
typealias ToggleSettingEvent = mainscreen.NotificationsStateChangedEvent

/** The tio result was shown. */
typealias InitialState = mainscreen.InitialState

typealias OfferHolder = StartTaxRemediationEvent

/** The profile (settings) screen opens, focused on the nickname or not. */
typealias OpenProfileEffect = SettingsStartEffect
