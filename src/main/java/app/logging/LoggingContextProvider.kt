/*
 * Builds a new coroutine scope on each call, named after the checkout logging service, on the IO
 * dispatcher, with two further context elements combined in.
 */
package app.logging

import Cq.C0_2
import Cq.G_2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine scope the logging service runs in.
 */
object LoggingContextProvider : () -> CoroutineScope {
    override fun invoke() = CoroutineScope(
        context = CoroutineName("CheckoutLoggingService") +
            G_2.e() +
            Dispatchers.IO +
            C0_2.b
    )
}
