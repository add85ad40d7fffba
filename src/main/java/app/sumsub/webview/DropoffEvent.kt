package app.sumsub.webview

/** The user leaves the verification (close button or back press) before it is submitted. */
object DropoffEvent : TokenEvent
