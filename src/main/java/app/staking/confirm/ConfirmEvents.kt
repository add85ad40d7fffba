package app.staking.confirm

/** Loads the terms of use that a new stake accepts. */
object LoadTermsOfUseEvent : TermsEvent

/** Loads the staking settings; the rows are rebuilt once they arrive. */
object LoadSettingsEvent : TermsEvent

/** Loads the details of the loaded staking; the rows are rebuilt once they arrive. */
object LoadSuccessEvent : TermsEvent

/** Rebuilds the screen data and the detail rows of the current flow. */
object ChallengesEvent : TermsEvent

/** The confirm button: accepts the terms and stakes, renews, adds, removes or unstakes. */
object LoadBaseEvent : TermsEvent

/** Creates the stake from the draft and the loaded offer, once the terms are accepted. */
object LoadErrorEvent : TermsEvent
