/*
 * Handler passed to a logout request's launchWithErrorHandler. kind selects a branch, but every
 * kind, including any value above 2, calls onSessionEnded and ignores the value it receives.
 */
package app.viewmodel5

class NavigateCallback(
    private val owner: LogoutViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                owner.onSessionEnded()
            }
            1 -> {
                owner.onSessionEnded()
            }
            2 -> {
                owner.onSessionEnded()
            }
            else -> {
                owner.onSessionEnded()
            }
        }

    }
}
