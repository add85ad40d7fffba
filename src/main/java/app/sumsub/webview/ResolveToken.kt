/*
 * Pairs a request id with its access token as a token request event.
 */
package app.sumsub.webview

data class ResolveToken(val requestId: Int, val accessToken: String) : TokenRequestEvent
