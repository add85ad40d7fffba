/*
 * Builds a suspend task that stores the repeated passcode through the setup interactor's
 * repository when run.
 */
package app.passcode

import kotlinx.coroutines.CoroutineScope
import app.domain.setup.PasscodeSetupInteractor

internal fun LoginPresenter.savePasscodeTask(
    event: PasscodeRepeatedEvent
): suspend CoroutineScope.() -> Unit = {
    (interactor as PasscodeSetupInteractor).passcodeRepository.setPasscode(event.passcode)
}
