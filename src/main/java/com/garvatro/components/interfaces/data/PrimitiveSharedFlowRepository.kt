/*
 * Wraps a MutableSharedFlow so subclasses expose only a read-only flow and push values through
 * emit or tryEmit.
 */
package com.garvatro.components.interfaces.data

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Keep
abstract class PrimitiveSharedFlowRepository<T>(
    replay: Int = 0,
    extraBufferCapacity: Int = 1,
) {

    /**
     * With the defaults (replay 0, one extra buffer slot), late collectors get no earlier values.
     */
    private val _flow = MutableSharedFlow<T>(replay, extraBufferCapacity)
    val flow: SharedFlow<T> = _flow.asSharedFlow()

    suspend fun emit(value: T) {
        _flow.emit(value)
    }

    /**
     * Returns false instead of suspending once the buffer is full.
     */
    fun tryEmit(value: T): Boolean {
        return _flow.tryEmit(value)
    }

    companion object
}
