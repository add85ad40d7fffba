/*
 * Delivers events to subscribed observers one at a time, in the order they are queued, even when
 * dispatch is re-entered or called from several threads. The first caller drains the queue while
 * later callers only enqueue. If an observer throws, the pending queue is emptied and every later
 * dispatch fails.
 */
package decompose.core

import app.dispatch2.CompositeCallback
import app.util2.Lock

internal class EventDispatcher {
    private val lock = Lock(15)
    private val queue = ArrayDeque<Any>()
    private var observers: Set<(Any) -> Unit> = emptySet()
    private var dispatching = false
    private var failure: Throwable? = null

    fun dispatch(event: Any) {
        synchronized(lock) {
            // Once any observer has thrown, every later event is refused, with the original error
            // as the cause.
            failure?.also { throw IllegalStateException("Can't process the event due to a previous failure", it) }

            queue += event

            // Events raised while dispatching are delivered by the running loop
            if (dispatching) {
                return
            }

            dispatching = true
        }

        while (true) {
            val eventToDispatch: Any
            val observers: Set<(Any) -> Unit>

            // The set is read under the lock but invoked outside it, so observers can dispatch or
            // subscribe without deadlock. Such changes apply from the next event onwards.
            synchronized(lock) {
                if (queue.isEmpty()) {
                    dispatching = false
                    return
                }

                eventToDispatch = queue.removeFirst()
                observers = this.observers
            }

            try {
                observers.forEach { it(eventToDispatch) }
            } catch (e: Throwable) {
                // Drops pending events, including those queued by other callers, and rethrows to
                // the caller that was draining.
                synchronized(lock) {
                    queue.clear()
                    dispatching = false
                    failure = e
                    throw e
                }
            }
        }
    }

    /**
     * The set is replaced rather than mutated, so a running forEach keeps its snapshot.
     * Subscribing the same lambda twice stores it only once.
     */
    fun subscribe(observer: (Any) -> Unit): CompositeCallback {
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            observers = observers.plusElement(observer)
        }

        return CompositeCallback {
            synchronized(lock) {
                @Suppress("UNCHECKED_CAST")
                observers = observers.minusElement(observer)
            }
        }
    }
}
