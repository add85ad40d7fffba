/*
 * A lifecycle observer whose reaction depends on mode, with owner and which cast to a different
 * pair of types in each mode. Mode 0 detaches a ConfirmEvent2 from its BuyEvent on destroy. Mode 1
 * checks the owner's current state rather than the event on every callback. Other modes set up a
 * back-invoked dispatcher once, at ON_CREATE.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.coroutine.ErrorSink
import backdispatch.BackCallbackHost
import backdispatch.BackCallbackTarget
import compat.CompatApi

class LifecycleCallbackAdapter(
    val mode: Int,
    val owner: Any?,
    val which: Any?
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (this.mode) {
            0 -> {
                val buyEvent = this.owner as BuyEvent
                val observer = this.which as ConfirmEvent2
                if (event == Lifecycle.Event.ON_DESTROY) {
                    buyEvent.removeObserver(observer)
                }
            }
            1 -> {
                // finishes on destroy, pauses the queue below the minimum state and drains it once reached again
                val job = this.owner as androidx.lifecycle.s_2
                val scope = this.which as ErrorSink
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    scope.report(null)
                    job.a()
                } else if (owner.lifecycle.currentState < job.b) {
                    job.c.a = true
                } else {
                    val dispatcher = job.c
                    // job.c.a() runs only when job.c.a was set before. The flag is cleared first,
                    // and a set job.c.b makes resuming throw instead.
                    if (dispatcher.a) {
                        if (dispatcher.b) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        dispatcher.a = false
                        dispatcher.a()
                    }
                }
            }
            else -> {
                val setter = this.owner as BackCallbackHost
                val target = this.which as BackCallbackTarget
                if (event == Lifecycle.Event.ON_CREATE) {
                    val dispatcher = CompatApi.getOnBackInvokedDispatcher(target)
                    // The dispatcher is stored on the host before register runs, so it is already
                    // in place when the callback is registered.
                    setter.dispatcher = dispatcher
                    setter.register(setter.callback)
                }
            }
        }
    }
}
