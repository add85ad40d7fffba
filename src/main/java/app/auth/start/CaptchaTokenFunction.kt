/*
 * Provides a no-argument function on an AuthStartComponent where kind 0 creates the captcha child
 * slot, with its callbacks supplied by CaptchaCallbackFunction. Any other kind navigates the
 * component's callbacks instead.
 */
package app.auth.start

import lambdas.CapturedValueLambda
import app.support.ComposeUtils
import serialization.UnitSerializer

class CaptchaTokenFunction(
    val receiver: AuthStartComponent,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The last argument is the default-parameter mask.
                return ComposeUtils.childSlot(
                    receiver,
                    receiver.callbacks,
                    UnitSerializer.instance,
                    null,
                    true,
                    CaptchaCallbackFunction(receiver),
                    12
                )
            }
            else -> {
                val callbacks = receiver.callbacks
                val unit = Unit
                val valueLambda = CapturedValueLambda(7, unit)
                // Navigation gets an AuthStartLambda and a lambda that captures Unit, and then the
                // same Unit is returned to the caller.
                callbacks.navigate(AuthStartLambda(3), valueLambda)
                return unit
            }
        }
    }
}
