/*
 * Keeps a lifecycle state in a StateFlow and forwards each lifecycle callback to the registered
 * observers after the state changes. Observers added late are replayed the callbacks they missed.
 * Pause and stop step the state back to STARTED and CREATED, and destroy empties the observer set.
 */
package app.lifecycle2

import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks as LifecycleObserver
import com.arkivanov.essenty.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LifecycleRegistry2 : LifecycleRegistry, LifecycleObserver {
    /**
     * The set is replaced, never mutated, so a loop already running over the old set is unaffected
     * by observers added during a callback.
     */
    private var observers = setOf<LifecycleObserver>()
    private val stateFlow = MutableStateFlow(LifecycleState.INITIALIZED)
    val state = stateFlow.asStateFlow()

    override fun onCreate() {
        setState(LifecycleState.CREATED)
        observers.forEach {
            it.onCreate()
        }
    }

    override fun onStart() {
        setState(LifecycleState.STARTED)
        observers.toList().forEach {
            it.onStart()
        }
    }

    override fun onResume() {
        setState(LifecycleState.RESUMED)
        observers.toList().forEach { willLogout ->
            willLogout.onResume()
        }
    }

    override fun onPause() {
        setState(LifecycleState.STARTED)
        observers.forEach {
            it.onPause()
        }
    }

    override fun onStop() {
        setState(LifecycleState.CREATED)
        observers.forEach {
            it.onStop()
        }
    }

    override fun onDestroy() {
        setState(LifecycleState.DESTROYED)
        observers.toList().forEach {
            it.onDestroy()
        }
        observers = setOf()
    }

    override fun addObserver(observer: LifecycleObserver) {
        // The set holds no duplicates, yet adding an existing observer again still replays its
        // callbacks.
        observers = observers + observer
        val current = currentState
        // Replay follows enum order: CREATED gives onCreate, STARTED adds onStart, RESUMED adds
        // onResume.
        if (current >= LifecycleState.CREATED) {
            observer.onCreate()
        }
        if (current >= LifecycleState.STARTED) {
            observer.onStart()
        }
        if (current >= LifecycleState.RESUMED) {
            observer.onResume()
        }
    }

    /**
     * Updates the state and the flow only; no observer is notified.
     */
    fun setState(state: LifecycleState) {
        currentState = state
    }

    /**
     * The setter keeps stateFlow equal to this value on every write.
     */
    private var currentState: LifecycleState = LifecycleState.INITIALIZED
        set(value) {
            field = value
            stateFlow.value = value
        }
}
