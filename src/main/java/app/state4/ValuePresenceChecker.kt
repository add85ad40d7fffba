package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ValuePresenceChecker {
    val primaryFlow = MutableStateFlow<Any?>(null)
    val secondaryFlow = MutableStateFlow<Any?>(null)

    /**
     * A StateFlow always holds a value, so first() returns at once. This reports whether
     * primaryFlow is non-null right now.
     */
    suspend fun awaitPrimaryPresent() = primaryFlow.first() != null
    /**
     * Snapshot check of secondaryFlow's current value; it does not suspend until a value arrives.
     */
    suspend fun awaitSecondaryPresent() = secondaryFlow.first() != null
}
