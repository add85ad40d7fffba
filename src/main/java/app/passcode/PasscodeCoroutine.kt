package app.passcode

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block; registration happens only when it runs.
 */
internal fun LoginPresenter.registerDeviceTokenTask(): suspend CoroutineScope.() -> Unit = {
    interactor.registerDeviceToken()
}
