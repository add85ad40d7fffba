/*
 * Applies a DataEvent's scenario to PasswordCreateState. The title and the consent box depend on
 * the scenario itself, while the three policy visibility flags are copied from the constructor
 * booleans in order: terms, custody and execution. Both branches of kind build the same copy, so
 * either value gives the same result.
 */
package app.password

import com.jalronex.application.R

internal class ScenarioStateUpdater(
    private val event: DataEvent,
    private val consentsVisible: Boolean,
    private val termsVisible: Boolean,
    private val custodyVisible: Boolean,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as PasswordCreateState
        return when (kind) {
            0 -> state.copy(
                titleId = when (event.scenario) {
                    // CREATE takes password_title_change, and every other scenario takes the
                    // second string.
                    AuthStatus.CREATE -> R.string.password_title_change
                    else -> R.string.accessibility_password_input_char_read_dots
                },
                isConsentsVisible = event.scenario == AuthStatus.CREATE,
                isTermsPolicyVisible = consentsVisible,
                isCustodyPolicyVisible = termsVisible,
                isExecutionPolicyVisible = custodyVisible
            )
            else -> state.copy(
                titleId = when (event.scenario) {
                    AuthStatus.CREATE -> R.string.password_title_change
                    else -> R.string.accessibility_password_input_char_read_dots
                },
                isConsentsVisible = event.scenario == AuthStatus.CREATE,
                isTermsPolicyVisible = consentsVisible,
                isCustodyPolicyVisible = termsVisible,
                isExecutionPolicyVisible = custodyVisible
            )
        }
    }
}
