package app.ui.binding

/**
 * The user tapped accept; ignored until the sheet's agreement has arrived.
 */
data object AgreeEvent : TermsEvent
