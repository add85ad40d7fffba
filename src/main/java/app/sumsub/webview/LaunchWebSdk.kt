/*
 * Carries an access token and language as a token request event.
 */
package app.sumsub.webview

data class LaunchWebSdk(val accessToken: String, val lang: String) : TokenRequestEvent
