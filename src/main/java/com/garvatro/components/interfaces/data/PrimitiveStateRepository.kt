/*
 * Holds a value in Compose MutableState, so composables reading state recompose when either update
 * changes it.
 */
package com.garvatro.components.interfaces.data

import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Keep
abstract class PrimitiveStateRepository<T>(
    initialValue: T
) {
    private val _state: MutableState<T> = mutableStateOf(initialValue)
    val state: T get() = _state.value

    fun update(value: T) {
        _state.value = value
    }

    fun update(function: (T) -> T) {
        // Computes the new value from the current state, then writes it back in a separate step.
        _state.value = function(state)
    }

}
