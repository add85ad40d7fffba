/*
 * Each invoke builds a new ForgotPasswordViewModel with no arguments; nothing is cached between
 * calls.
 */
package forgotpassword;

import kotlin.jvm.functions.Function0;

public final class ForgotPasswordViewModelFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ForgotPasswordViewModel();
    }
}
