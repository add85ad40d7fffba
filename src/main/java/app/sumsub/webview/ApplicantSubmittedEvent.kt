package app.sumsub.webview

/** The page reports that the applicant submitted the verification. */
object ApplicantSubmittedEvent : TokenEvent
