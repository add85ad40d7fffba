/*
 * Reports whether valueFlow holds non-null now; StateFlow's first() returns at once.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SingleValueChecker {
    val valueFlow = MutableStateFlow<Any?>(null)
    suspend fun awaitValuePresent() = valueFlow.first() != null
}
