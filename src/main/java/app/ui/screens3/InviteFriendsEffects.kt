package app.ui.screens3

/** Closes the invite-friends screen. */
object CloseScreen : ScreenContent

/** Dismisses the referral terms sheet once the terms are settled. */
object SyreBexDismiss : ScreenContent
