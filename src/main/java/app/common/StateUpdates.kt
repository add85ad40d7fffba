package app.common

import app.actions2.SpareChangeState
import app.events7.NotificationState

/**
 * State updates by kind: kind 20 (the user asked to be told when spare change opens) turns the
 * spare change screen's button to done.
 */
class StateUpdates(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        20 -> SpareChangeState(NotificationState.Done)
        else -> state
    }
}
