/*
 * Owns a shared flow of nullable error reports with no replay and one buffer slot, plus a
 * read-only view of it.
 */
package app.analytics2

import app.coroutine2.ScopeHolder
import app.error3.ThrowableReport
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventFlowHolder(
    val coroutineScope: ScopeHolder
) {

    val eventFlow = MutableSharedFlow<ThrowableReport?>(replay = 0, extraBufferCapacity = 1)
    val eventFlowReadOnly = eventFlow.asSharedFlow()
}
