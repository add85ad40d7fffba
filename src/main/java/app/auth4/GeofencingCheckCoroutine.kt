/*
 * Checks auth geofencing through the mediator, then sends ConfirmCoroutine only after that check
 * returns.
 */
package app.auth4

import app.interactors.PushTokenRegistrar

private suspend fun PasscodeViewModel.geofencingCheck() {
    (interactor as PushTokenRegistrar).authMediator.checkAuthGeofencing()
    sendAction(ConfirmCoroutine)
}
