/*
 * Reducer that forces Continue off (DISABLED) or on (ENABLED) whatever the typed password is.
 * Password and hasError stay unchanged.
 */
package app.events11

class PasswordStateUpdater(private val owner: ContinueButtonEvent, private val type: UpdateType) : Function1<PasswordEnterState, PasswordEnterState> {
    enum class UpdateType {
        DISABLED, ENABLED
    }

    override fun invoke(state: PasswordEnterState): PasswordEnterState {
        return when (type) {
            UpdateType.DISABLED -> state.copy(isContinueButtonEnabled = false)
            UpdateType.ENABLED -> state.copy(isContinueButtonEnabled = true)
        }
    }
}
