package app.buycrypto2

/** The buy screen's back button. */
object NavigateBackEvent : DialogEvent
