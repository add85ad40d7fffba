package app.challenges

/*
 * The profile screen's events that ProfilePresenter.handleEvent takes, sent by ChallengesFragment,
 * its permission and result callbacks, the profile content's click dispatcher and the presenter
 * itself. None carries data except ChallengeOpenedEvent.
 */

/** The screen was opened for a challenge (null when none was named); that challenge is highlighted. */
data class ChallengeOpenedEvent(val challengeUuid: String?) : ChallengeEvent

/** Loads the profile data. */
data object ProfileLoadEvent : ChallengeEvent

/** Loads the profile info (alias and status). */
data object ProfileInfoLoadEvent : ChallengeEvent

/** Loads the challenge list. */
data object ChallengesLoadEvent : ChallengeEvent

/** Watches the referral program flag. */
data object IoContext : ChallengeEvent

/** Loads the consents and the referral program again. */
data object ProfileReloadEvent : ChallengeEvent

/** The referral row was clicked. */
data object ReferralClickEvent : ChallengeEvent

/** Rebuilds the screen's items from the loaded profile, info and challenges. */
data object LoadedState : ChallengeEvent

/** The screen resumed: profile, info and consents reload unless one resume is skipped. */
data object ScreenResumeEvent : ChallengeEvent

/** Saves the edited nickname. */
data object NicknameSaveEvent : ChallengeEvent

/** Nickname editing was started. */
data object NicknameEditStartEvent : ChallengeEvent

/** The nickname edit was cancelled. */
data object NicknameCancelEvent : ChallengeEvent

/** Drops the loaded and selected challenges but keeps the claimed one. */
data object ClearErrorEvent : ChallengeEvent

/** Drops the loaded, selected and claimed challenges. */
data object ChallengeSelectionClearEvent : ChallengeEvent

/** The highlight animation ended: no challenge stays highlighted. */
data object UuidClearEvent : ChallengeEvent

/** Notifications are allowed (sent from the permission check and its result). */
data object ScreenPauseEvent : ChallengeEvent

/** Notifications are not allowed (sent from the permission check and its result). */
data object ScreenStopEvent : ChallengeEvent

/** The screen is being closed: the nickname is submitted first. */
data object CloseEvent : ChallengeEvent

/** The notifications switch was turned on: the permission is asked for. */
data object ScreenStartEvent : ChallengeEvent

/** Refreshes the profile on the server. */
data object ProfileUpdateEvent : ChallengeEvent

/** The profile's settings button was tapped: the settings menu opens. */
data object RewardInfoEvent : ChallengeEvent

/** The info sheet was dismissed. */
data object InfoDismissEvent : ChallengeEvent

/** Retry after an error. */
data object ErrorRetryEvent : ChallengeEvent

/** An error was shown. */
data object ErrorEvent : ChallengeEvent

/** Help was opened. */
data object HelpOpenEvent : ChallengeEvent

/** Support was opened. */
data object SupportOpenEvent : ChallengeEvent

/** The user declined the notification permission rationale. */
data object BackEvent2 : ChallengeEvent
