package app.flow.emit

import app.password.ConditionResult
import app.password.PasswordCreateState

/**
 * A state update of the password-create screen: kind 16 puts the checked password rules into the
 * state's list.
 */
class ConditionsUpdate(private val kind: Int, private val conditions: List<ConditionResult>) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as PasswordCreateState).copy(list = conditions)
}
