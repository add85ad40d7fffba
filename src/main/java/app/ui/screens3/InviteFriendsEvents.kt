package app.ui.screens3

/** The screen opened: the referral program and the terms' state load (ScreenViewModelFactory sends it). */
data object InviteFriendsInit : ScreenEvent2

/** The user accepted the referral terms in their sheet. */
data object TermsAccepted : ScreenEvent2
