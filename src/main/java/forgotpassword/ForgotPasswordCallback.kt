/*
 * Callback whose behaviour is fixed by kind when it is created. Kind 0 ignores its argument and
 * opens the result screen. Any other kind treats the argument as an error.
 */
package forgotpassword

import app.exceptions.ApiError as ServerException
import effects.MessageEffect
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ForgotPasswordCallback(
    val owner: ForgotPasswordViewModel,
    val kind: Int,
) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                owner.emitEvent(OpenResultEffect)
            }
            else -> {
                // Only a server error closes the step and shows its message; any other throwable
                // is dropped silently.
                p1 as Throwable
                if (p1 is ServerException) {
                    owner.emitEvent(DismissEffect)
                    owner.sendEffect(
                        MessageEffect(
                            p1.message,
                        ),
                    )
                }
            }
        }
    }
}
