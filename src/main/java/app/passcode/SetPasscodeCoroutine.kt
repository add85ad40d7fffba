package app.passcode

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block; the passcode is stored only when it runs.
 */
internal fun LoginPresenter.savePasscodeTask(
    event: PasscodeRepeatedEvent
): suspend CoroutineScope.() -> Unit = {
    interactor.passcodeRepository.setPasscode(event.passcode)
}
