/*
 * Returns a deferred suspend task; the device token registers only when it runs.
 */
package app.passcode

import kotlinx.coroutines.CoroutineScope
import app.domain.setup.PasscodeSetupInteractor

internal fun LoginPresenter.registerDeviceTokenTask(): suspend CoroutineScope.() -> Unit = {
    (interactor as PasscodeSetupInteractor).registerDeviceToken()
}
