/*
 * Adapts an AuthStartComponent to a two-argument function whose constructor picks the behaviour:
 * it either renders the component or builds a CaptchaCallbacks bound to the component's token and
 * error handlers.
 */
package app.auth.start

import captcha.CaptchaCallbacks
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CaptchaCallbackFunction : Function2<Any?, Any?, Any?> {
    val kind: Int
    val receiver: AuthStartComponent

    constructor(receiver: AuthStartComponent) {
        // The one-argument form selects the callbacks branch, and that is the form
        // CaptchaTokenFunction passes into its child slot.
        kind = 1
        this.receiver = receiver
    }

    constructor(receiver: AuthStartComponent, variant: Int) {
        kind = 0
        this.receiver = receiver
    }

    // Kind 0 renders the component's content; any other kind builds the captcha callbacks.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be the Composer, and p2 is not read.
                receiver.render(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                return CaptchaCallbacks(
                    receiver::onCaptchaTokenUpdated,
                    receiver::onCaptchaError
                )
            }
        }
    }
}
