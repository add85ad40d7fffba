/*
 * Carries the caller's optional error callback in the coroutine context, found under the companion
 * Key.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

internal class ErrorHandlerElement(
    val handler: ((Throwable) -> Unit)?,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = ErrorHandlerElement
    companion object Key : CoroutineContext.Key<ErrorHandlerElement>
}
