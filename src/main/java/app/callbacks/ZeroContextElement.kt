/*
 * Supplies a motion duration scale of zero as a coroutine context element. get, minusKey and plus
 * defer to the interface defaults, so looking it up, removing it or combining it with other
 * contexts works as for any single element.
 */
package app.callbacks

import androidx.compose.ui.MotionDurationScale

import kotlin.coroutines.CoroutineContext

/**
 * scaleFactor is always 0, and fold passes only this element to the operation.
 */
object ZeroContextElement : MotionDurationScale {
    override val scaleFactor: Float get() {
        return 0.0f
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
