/*
 * Holds a value in a MutableStateFlow, exposed read-only and changed through either update
 * overload.
 */
package com.garvatro.components.interfaces.data

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Keep
abstract class PrimitiveStateFlowRepository<T>(
    initialValue: T
) {

    private val _flow = MutableStateFlow(initialValue)
    val flow: StateFlow<T> = _flow.asStateFlow()

    fun update(value: T) {
        _flow.update { value }
    }

    /**
     * The atomic update may run the function more than once under contention, and collectors skip
     * values equal to the current one.
     */
    fun update(function: (T) -> T) {
        _flow.update(function)
    }

    companion object
}
