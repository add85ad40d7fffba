package app.ui.screens3

/** The screen opened: the referral program and the terms' state load (ScreenViewModelFactory sends it). */
data object InviteFriendsInit : ScreenEvent2

/** The user tapped the referral code to copy it. */
data object CopyCodeClicked : ScreenEvent2

/** The user tapped the referral terms' link. */
data object TermsClicked : ScreenEvent2

/** The user accepted the referral terms in their sheet. */
data object TermsAccepted : ScreenEvent2

/** The user tapped invite (share the link). */
data object ShareClicked : ScreenEvent2

/** The user closed the screen. */
data object CloseClicked : ScreenEvent2
