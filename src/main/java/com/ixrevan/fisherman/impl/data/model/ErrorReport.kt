/*
 * Serializable error record with a type tag that defaults to fishermanError, an optional message
 * and the stack trace as text.
 */
package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixrevan.fisherman.impl.data.model.FishermanErrorReport")
internal data class ErrorReport(
    val errorType: String = "fishermanError",
    val message: String?,
    val stacktrace: String,
) {
    /**
     * Prints under the serial-name label rather than the Kotlin class name.
     */
    override fun toString(): String {
        return "FishermanErrorReport(errorType=$errorType, message=$message, stacktrace=$stacktrace)"
    }
}
