package app.sumsub.webview

/** The screen is ready: the view model fetches the access token that starts the web SDK. */
object LaunchEvent : TokenEvent
