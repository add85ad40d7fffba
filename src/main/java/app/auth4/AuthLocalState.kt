/*
 * Holds the typed passcode, fingerprint visibility, failure count and lockout text.
 */
package app.auth4

import app.state.BaseState

data class AuthLocalState(
    val passcode: String = "",
    val isFingerprintVisible: Boolean = false,
    val attempts: Int = 0,
    val countDown: String? = null
) : BaseState()
