/*
 * Keeps whether the MRTD exit confirmation is showing as a boolean in SavedStateHandle, and
 * publishes it as a StateFlow of StateShowing or StateIdle. show() sets the flag. confirm() and
 * cancel() clear the flag and then run the matching callback that the owner supplied.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.presentation.common.Stateful
import com.ixrevan.sns.internal.core.presentation.screen.base.StateProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class MrtdExitConfirmationViewModel(
    scope: CoroutineScope,
    handle: SavedStateHandle,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : Stateful {

    /**
     * Writes go through StateProperty to the same key that state reads with getStateFlow, so
     * assigning isShowing changes the published state.
     */
    private var isShowing: Boolean by StateProperty(handle, STATE_IS_SHOWING_EXIT_CONFIRMATION, false)

    /**
     * Collection starts at once in scope. The initial value is StateIdle until the mapped saved
     * value is emitted.
     */
    private val state: StateFlow<State> = handle.getStateFlow(STATE_IS_SHOWING_EXIT_CONFIRMATION, false)
        .map { if (it) StateShowing else StateIdle }
        .stateIn(scope, SharingStarted.Eagerly, StateIdle)

    override fun getState(): StateFlow<State> = state

    fun show() {
        isShowing = true
    }

    fun cancel() {
        // The flag is cleared before onCancel() is invoked.
        isShowing = false
        onCancel()
    }

    fun confirm() {
        // The flag is cleared before onConfirm() runs, just as in cancel.
        isShowing = false
        onConfirm()
    }

    sealed interface State : Stateful.StateMarker

    data object StateShowing : State

    data object StateIdle : State

    private companion object {
        const val STATE_IS_SHOWING_EXIT_CONFIRMATION = "STATE_IS_SHOWING_EXIT_CONFIRMATION"
    }
}
