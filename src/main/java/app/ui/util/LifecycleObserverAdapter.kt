/*
 * Connects lifecycle events to objects cast from owner, state and handler according to mode. Each
 * callback acts only on the events its branch names and ignores all others.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.parse.Camera2Impl
import camera.CameraRef
import challenge.ChallengeMapper2
import video.player.PlayerHolder
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Mode 0 adds or removes a listener as the lifecycle crosses the given state;
// other modes start a holder on ON_START and release its camera on ON_STOP.
class LifecycleObserverAdapter(
    val owner: Any?,
    val state: Serializable?,
    val handler: Any?,
    val mode: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.mode) {
            0 -> {
                val buy = this.owner as BuyEvent
                val stateArg = this.state as Lifecycle.State
                val observerArg = this.handler as ConfirmEvent2
                val runnable = buy.runnable
                val listeners = buy.listeners
                // Only STARTED, CREATED and RESUMED map to an upward event; any other state gives
                // null, so only the destroy and downward branches can match. Example: with
                // STARTED, ON_START adds the listener and runs runnable, and the event from
                // n_2.a(STARTED) removes it and runs runnable again.
                val targetEvent = when (stateArg) {
                    Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                    Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                    Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                when {
                    // Branches are checked in order, and at most one fires per event. runnable
                    // runs after each add or remove made here.
                    event == targetEvent -> {
                        listeners.add(observerArg)
                        runnable.run()
                    }
                    event == Lifecycle.Event.ON_DESTROY -> {
                        buy.removeObserver(observerArg)
                    }
                    event == androidx.lifecycle.n_2.a(stateArg) -> {
                        listeners.remove(observerArg)
                        runnable.run()
                    }
                }
            }
            else -> {
                val vr = this.owner as ChallengeMapper2
                val ref = this.state as Ref.ObjectRef<Any?>
                val block = this.handler as Function1<ChallengeMapper2, Any?>
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The block's result is kept in ref so the matching ON_STOP can reach the
                        // same holder.
                        ref.element = block.invoke(vr)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        val holder = ref.element as PlayerHolder?
                        if (holder != null) {
                            // The camera is released before update(1, false) is called. If the
                            // holder or its camera is null, nothing is released.
                            val ref2 = holder.ref.value as CameraRef?
                            if (ref2 != null) {
                                val impl = ref2 as Camera2Impl
                                impl.release()
                                impl.update(1, false)
                            }
                        }
                        // Cleared on every ON_STOP, so the next ON_START builds a new holder
                        // instead of reusing the stopped one.
                        ref.element = null
                    }
                    else -> Unit
                }
            }
        }
    }
}
