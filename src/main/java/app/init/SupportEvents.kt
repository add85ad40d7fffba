package app.init

import effects.NavigationEvent

/** Sent at start: fetches the help centre's URL. */
data object AsyncEvent : ScreenUiEvent

/** Sent at start: fills the list with every SupportItem. */
data object ClaimRewardContinuation : ScreenUiEvent

/** The help centre row was tapped. */
data object AppUserDtoCompanion : ScreenUiEvent

/** The live chat row was tapped. */
data object OpenLiveChatEvent : ScreenUiEvent

/** The submit-a-ticket row was tapped. */
data object ConfirmEvent : ScreenUiEvent

/** Sent on every resume: checks whether a Tio is to be shown on this screen. */
data object DashboardEvent : ScreenUiEvent

/** The support screen opened in CHAT mode (MessengerActivity): the chat opens at once. */
data object OpenChatEvent : ScreenUiEvent

/** The chat is open (its user logged in with the app's messaging JWT): the messaging screen shows it (an effect). */
data object OpenChatEffect : ScreenInput, NavigationEvent

/** The live chat request succeeded: the screen restarts the app into the chat (an effect). */
data object BackAction : ScreenInput, NavigationEvent

/** Opens the ticket form of the help desk in a custom tab (an effect). */
data object ButtonClickListenerFactory : ScreenInput, NavigationEvent

/**
 * The rows of the support screen, in the order of their icons and labels (ModeOptionItem); each
 * row sends its own event when tapped.
 */
enum class SupportItem(val event: ScreenUiEvent) {
    HELP_CENTER(AppUserDtoCompanion),
    LIVE_CHAT(OpenLiveChatEvent),
    SUBMIT_TICKET(ConfirmEvent),
}
