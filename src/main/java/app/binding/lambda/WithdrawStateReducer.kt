package app.binding.lambda

import app.password.PasswordCreateState

/**
 * The project cases of app.binding.WithdrawStateReducer that the screens construct (that merged
 * class stays out: its other cases are library code). Same kinds, same bodies; the password
 * cases read PasswordCreateState, whose password error is errorStringId and whose repeat error
 * is repeatErrorStringId.
 */
class WithdrawStateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The repeated password changed: its error is cleared.
            13 -> (value as PasswordCreateState).copy(repeatErrorStringId = null)
            // The password lost focus while it breaks a rule: the requirements error shows.
            14 -> (value as PasswordCreateState).copy(errorStringId = 2131887501)
            // The password changed: both errors are cleared.
            15 -> (value as PasswordCreateState).copy(errorStringId = null, repeatErrorStringId = null)
            else -> (value as PasswordCreateState).copy()
        }
    }
}
