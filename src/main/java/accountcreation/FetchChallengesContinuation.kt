package accountcreation

/** The create-account screen's view model, as its fragment names it. */
typealias FetchChallengesContinuation = PhoneFlowViewModel
