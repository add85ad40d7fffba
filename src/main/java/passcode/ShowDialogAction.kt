/*
 * Click handler chosen by kind: 0 sends BackClickedEvent to the host fragment, and any other value
 * opens ForgotPasscodeSheet on the host listener's child fragment manager.
 */
package passcode

import app.support.showDialog
import app.dismiss.ForgotPasscodeSheet

class ShowDialogAction(
    private val host: PasscodeEnterFragment,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> host.sendEvent(BackClickedEvent)
            else -> {
                val listener = host.listener
                // Fails fast when the config has not been set yet.
                host.config
                showDialog(ForgotPasscodeSheet(), listener.childFragmentManager)
            }
        }
    }
}
