/*
 * Emits its stored error report into the holder's event flow when invoked.
 */
package app.analytics2

import app.error3.ThrowableReport

class EmitFlowLambda(
    private val holder: EventFlowHolder,
    private val value: ThrowableReport
) {

    suspend operator fun invoke() {
        holder.eventFlow.emit(value)
    }

}
