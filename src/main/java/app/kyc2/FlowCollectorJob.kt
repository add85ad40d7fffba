/*
 * Returns a coroutine block that calls updateProfile; a non-ProfileCoordinator source throws
 * ClassCastException.
 */
package app.kyc2

import app.profile2.ProfileCoordinator
import contract.ActionSource
import kotlinx.coroutines.CoroutineScope

internal fun flowCollectorJob(source: ActionSource): suspend CoroutineScope.() -> Unit = {
    (source as ProfileCoordinator).updateProfile()
}
