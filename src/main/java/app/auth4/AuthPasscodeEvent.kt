/*
 * UI event carrying an entered passcode to the local authentication request.
 */
package app.auth4

data class AuthPasscodeEvent(
    val passcode: String
) : AuthUiEvent
