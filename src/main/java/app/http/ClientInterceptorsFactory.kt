/*
 * Builds a fresh TaskExecutor from a BalanceTypeAValue with enabled set to true on each call, so
 * the shared instance can act as a lazy initializer.
 */
package app.http

import app.ui.util.BalanceTypeAValue
import gr.TaskExecutor

/** Creates the HTTP client used by [CloudEventSender]. */
internal class ClientInterceptorsFactory : () -> TaskExecutor {
    override fun invoke(): TaskExecutor {
        val builder = BalanceTypeAValue()
        builder.enabled = true
        return TaskExecutor(builder)
    }

    companion object {
        val instance: ClientInterceptorsFactory = ClientInterceptorsFactory()
    }
}
