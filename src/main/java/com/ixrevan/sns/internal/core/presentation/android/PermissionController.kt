/*
 * Keeps the state of a permission check in a SavedStateHandle and exposes it as a flow. Idle means
 * no check is running. Checking holds the permissions still missing, whether the runtime request
 * was already made, whether the set changed on the last update, and an attempt counter.
 * startChecking begins a check, updatePermissions moves it forward, and reset returns to Idle.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.presentation.common.Stateful
import com.ixrevan.sns.internal.core.presentation.screen.base.StateProperty
import kotlinx.parcelize.Parcelize

internal class PermissionController(handle: SavedStateHandle) : Stateful {

    sealed interface State : Stateful.StateMarker, Parcelable

    @Parcelize
    object Idle : State

    @Parcelize
    data class Checking(
        val permissions: Set<Permission>,
        val askedForRuntimePermissions: Boolean,
        val permissionsChanged: Boolean = false,
        val attempt: Int = 0,
    ) : State

    private val stateDelegate: StateProperty<State> = StateProperty(
        handle,
        "PERMISSION_CONTROLLER_STATE",
        Idle
    )

    private var _state: State by stateDelegate

    /**
     * Reads the same key as stateDelegate, and must stay declared after it because its initial
     * value is read through that delegate.
     */
    private val state = handle.getStateFlow("PERMISSION_CONTROLLER_STATE", getCurrentState())

    override fun getState() = state

    fun setState(newState: State) {
        _state = newState
    }

    fun startChecking(permissions: Set<Permission>) {
        setState(
            Checking(
                permissions = permissions,
                askedForRuntimePermissions = false
            )
        )
    }

    fun updatePermissions(permissions: Set<Permission>, askedForRuntimePermissions: Boolean) {
        val currentState = getCurrentState()
        // Updates outside a running check are ignored. Example: Checking({A, B}, asked=false,
        // attempt=0) updated with {B} and true becomes Checking({B}, asked=true,
        // permissionsChanged=true, attempt=1).
        if (currentState is Checking) {
            var newState = currentState.copy(
                permissions = permissions,
                permissionsChanged = currentState.permissions != permissions,
                attempt = currentState.attempt + 1
            )
            // The flag is only ever raised here; passing false keeps whatever value the state
            // already had.
            if (askedForRuntimePermissions) {
                newState = newState.copy(askedForRuntimePermissions = askedForRuntimePermissions)
            }
            setState(newState)
        }
    }

    fun reset() {
        setState(Idle)
    }

    fun getCurrentState(): State = _state
}
