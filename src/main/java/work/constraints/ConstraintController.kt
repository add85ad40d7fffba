package work.constraints

import app.core4.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import work.model.Constraints
import work.model.Logger
import work.tracking.ConstraintTracker
import work.tracking.TrackerState

/**
 * Base class of controllers that track an underlying constraint.
 */
abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) : ConstraintChecker<T> {

    /**
     * Returns `true` if this controller applies to the given `workSpec` and [isSatisfiedBy]
     * holds for the state the tracker currently reads.
     *
     * @param workSpec the work spec to inspect
     */
    final override fun meetsConstraints(workSpec: WorkSpec): Boolean {
        // appliesTo is checked first, so the tracker state is only read when this controller
        // applies.
        return appliesTo(workSpec) && isSatisfiedBy(tracker.readInitialState())
    }

    /**
     * Checks the given tracker `value` against the constraint of this controller.
     *
     * @param value the tracker state to check
     */
    abstract fun isSatisfiedBy(value: T): Boolean

    /** Identifier of the constraint this controller handles. */
    abstract val constraintId: Int

    /**
     * Starts listening to the state changes of the underlying constraint and notifies
     * its listeners.
     */
    final override fun track(constraints: Constraints): Flow<T> = callbackFlow {
        val eventListener = EventListener(this@ConstraintController, this)
        // Adding or removing a listener and starting or stopping the tracker share the tracker
        // lock, so tracking can't stop while a new listener is joining.
        synchronized(tracker.lock) {
            if (tracker.listeners.add(eventListener)) {
                // Only the first listener reads the initial state and starts tracking. Later
                // listeners reuse currentState.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readInitialState()
                    Logger.get().debug(
                        TrackerState.TAG,
                        "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}"
                    )
                    tracker.startTracking()
                }
                // Every newly added listener gets the current state at once, so the flow emits
                // before any change happens.
                eventListener.onStateChanged(tracker.currentState)
            }
        }
        awaitClose { 
            synchronized(tracker.lock) { 
                // Tracking stops only when the last listener leaves.
                if (tracker.listeners.remove(eventListener) && tracker.listeners.isEmpty()) 
                    tracker.stopTracking() 
            } 
        }
    }
}
