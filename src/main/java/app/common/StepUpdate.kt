package app.common

import app.events7.NotificationState
import app.zenrirex.ZenriRexState

/**
 * The recurring-buy screen's state updates: kind 11 (back from the day picker) drops the picked
 * day; kind 12 (the user asked to be told when the feature opens) turns the prelaunch button to
 * done.
 */
class StepUpdate(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val current = state as ZenriRexState
        return when (kind) {
            11 -> current.copy(draft = current.draft.copy(recurringDay = null))
            else -> current.copy(prelaunchButtonState = NotificationState.Done)
        }
    }
}
