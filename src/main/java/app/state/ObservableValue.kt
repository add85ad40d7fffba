/*
 * Holds one value guarded by lock and hands it to observers registered through collect.
 * Registration and every read of the value happen under the lock, while the observer itself runs
 * outside it. Because the value can change mid-delivery, collect delivers again until the observer
 * has seen the current one.
 */
package app.state

import app.dispatch2.CompositeCallback
import app.util2.Lock

class ObservableValue(initialValue: Any) : ValueSource() {
    @JvmField
    var flag: Boolean = false

    @JvmField
    val lock: Lock = Lock(15)

    @JvmField
    var currentValue: Any = initialValue

    // false until the observer has been handed the latest value
    @JvmField
    var observers: Map<(Any) -> Unit, Boolean> = emptyMap()

    override fun getValue(): Any {
        return synchronized(lock) { currentValue }
    }

    override fun collect(observer: (Any) -> Unit): CompositeCallback {
        // A repeat collect with an observer already in the map skips delivery but still returns a
        // new CompositeCallback.
        val alreadyObserved = synchronized(lock) {
            if (observers.containsKey(observer)) {
                true
            } else {
                observers = observers + (observer to false)
                false
            }
        }

        if (!alreadyObserved) {
            // The comparison is by reference. If A is delivered and B is set during the call, A
            // !== B and the loop delivers B; if the observer was removed in the meantime, the loop
            // stops.
            while (true) {
                val value: Any = synchronized(lock) { currentValue }
                observer.invoke(value)

                // Deliver again if the value changed while the observer was running
                val done = synchronized(lock) {
                    if (!observers.containsKey(observer)) {
                        true
                    } else if (value === currentValue) {
                        observers = observers + (observer to true)
                        true
                    } else {
                        false
                    }
                }
                if (done) {
                    break
                }
            }
        }
        return CompositeCallback(5, this, observer)
    }
}
