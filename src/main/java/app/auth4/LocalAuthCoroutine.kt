/*
 * Passes the event's passcode to the mediator's local authorization and returns its result.
 */
package app.auth4

import app.interactors.PushTokenRegistrar

private suspend fun PasscodeViewModel.localAuth(action: AuthPasscodeEvent) =
    (interactor as PushTokenRegistrar).authMediator.authorizeLocal(action.passcode)
