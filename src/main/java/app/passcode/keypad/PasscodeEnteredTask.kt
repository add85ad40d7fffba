package app.passcode.keypad

import app.passcode.LoginPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import passcode.PasscodeResult

/**
 * A complete passcode was typed: after 150 ms, which lets the state show the last digit, the
 * passcode goes out as the result.
 */
internal fun PasscodeEnteredTask(host: LoginPresenter, passcode: String): suspend CoroutineScope.() -> Unit = {
    delay(150)
    host.sendEffect(PasscodeResult(passcode))
}
