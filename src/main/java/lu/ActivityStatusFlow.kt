package lu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The lifecycle state of the application's activities taken together (started while any of them
 * is visible). App.onCreate reads it once so that the tracking starts with the application.
 */
object ActivityStatusFlow {

    private val mutableState = MutableStateFlow(Lifecycle.State.INITIALIZED)

    val state: StateFlow<Lifecycle.State>
        get() = mutableState

    init {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        mutableState.value = lifecycle.currentState
        lifecycle.addObserver(LifecycleEventObserver { _, event -> mutableState.value = event.targetState })
    }
}
