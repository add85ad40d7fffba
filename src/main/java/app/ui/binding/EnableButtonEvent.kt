package app.ui.binding

/**
 * The agreement text was scrolled to its end, so the accept button turns on.
 */
data object EnableButtonEvent : TermsEvent
