/*
 * Suspend block that waits 150 ms and then has the owning view model emit the passcode as a
 * PasscodeResult effect.
 */
package passcode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import passcode.PasscodeEnterViewModel

internal class PasscodeResultDelay(
    private val owner: PasscodeEnterViewModel,
    private val passcode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(150)
        owner.emitEffect(PasscodeResult(passcode))
    }
}
