/*
 * Reducer that applies a PasswordChangedEvent. Both PRESS and CHANGE store the new password and
 * enable Continue only when it is non-empty, keeping hasError as it was.
 */
package app.events11

class PasswordInputUpdater(private val event: PasswordChangedEvent, private val type: UpdateType) : Function1<PasswordEnterState, PasswordEnterState> {
    enum class UpdateType {
        PRESS,
        CHANGE
    }

    override fun invoke(state: PasswordEnterState): PasswordEnterState {
        return when (type) {
            UpdateType.PRESS -> {
                val password = event.password
                // Example: "" disables Continue, while "a" enables it.
                state.copy(password = password, isContinueButtonEnabled = password.isNotEmpty())
            }

            UpdateType.CHANGE -> {
                val password = event.password
                state.copy(password = password, isContinueButtonEnabled = password.isNotEmpty())
            }
        }
    }
}
