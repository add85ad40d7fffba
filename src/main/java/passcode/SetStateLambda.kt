/*
 * State reducer that returns a copy of the state whose passcode is replaced by the owner view
 * model's value.
 */
package passcode

import passcode.PasscodeEnterViewModel

internal class SetStateLambda(
    private val owner: PasscodeEnterViewModel,
) : (PasscodeEnterState) -> PasscodeEnterState {
    override operator fun invoke(state: PasscodeEnterState): PasscodeEnterState =
        state.copy(passcode = owner.value)
}
