package app.ui.termsconditions

/**
 * Sent once the sheet's listeners are set; a null tcUrl means the wallet has no terms to accept.
 */
data class InitializeWithTcUrl(val tcUrl: String?) : TermsEvent
