/*
 * Defers work as a Runnable whose kind, set by the chosen constructor, picks one of three jobs:
 * following a swipe-dismiss settle frame by frame, making a one-time call on a lifecycle object,
 * or handing itself to an executor. flag is the only mutable state, and the first two jobs read
 * it.
 */
package app.animation

import app.velvelor.BluetoothProbe
import app.core2.AppCallbacks
import android.view.View
import androidx.lifecycle.E_2
import androidx.lifecycle.p_2
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.Executor
import browser.OnPostRunnable
import app.realtime.AgreementsRequestEvent

class DeferredAction private constructor(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    var flag: Boolean
) : Runnable {

    constructor(registry: E_2, event: p_2) : this(1, registry, event, false)

    /**
     * The view becomes target and the behavior becomes payload, the reverse of the parameter
     * order; wasTouchReceived becomes flag.
     */
    constructor(callback: SwipeDismissBehavior<*>?, dismissView: View, wasTouchReceived: Boolean) : this(0, dismissView, callback, wasTouchReceived)

    constructor(constraints: AgreementsRequestEvent?, executor: Executor) : this(2, executor, constraints, false)

    override fun run() {
        when (kind) {
            0 -> {
                val dismissView = target as View
                val callback = payload as SwipeDismissBehavior<*>
                val dragHelper: BluetoothProbe? = callback.b
                // Keep re-posting while the drag helper is still settling
                if (dragHelper != null && dragHelper.continueSettling()) {
                    // Runs this same runnable again on the next animation frame.
                    dismissView.postOnAnimation(this)
                } else if (flag) {
                    val listener: AppCallbacks? = callback.c
                    if (listener != null) {
                        listener.onDismiss(dismissView)
                    }
                }
            }
            1 -> {
                val sheetCallbacks = target as E_2
                val executor = payload as p_2
                // flag makes this branch run once; later runs of the same instance do nothing.
                if (!flag) {
                    sheetCallbacks.f(executor)
                    flag = true
                }
            }
            else -> {
                val executor = target as Executor
                // Hands a wrapper of itself to the executor instead of running inline.
                executor.execute(OnPostRunnable(16, this))
            }
        }
    }

    
}
