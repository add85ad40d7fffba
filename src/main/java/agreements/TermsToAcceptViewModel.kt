package agreements

/** The terms-to-accept screen's view model (ScreenViewModelFactory kind 26) is the agreements' [TermsViewModel]. */
typealias TermsToAcceptViewModel = TermsViewModel

/** Loads the agreements still to accept (sent by the factory at creation); the list arrives as the view model's items. */
data object LoadTermsEvent : ConsentEvent
