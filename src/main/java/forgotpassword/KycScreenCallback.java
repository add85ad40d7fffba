/*
 * No-argument callback bound to a ForgotPasswordComponent. Type 0 navigates back, and every other
 * type sends BalanceTypeAValue through the component; it returns Unit.INSTANCE either way.
 */
package forgotpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KycScreenCallback implements Function0 {
    public final int type;
    public final ForgotPasswordComponent component;

    public KycScreenCallback(ForgotPasswordComponent forgotPasswordComponent, int type) {
        this.type = type;
        this.component = forgotPasswordComponent;
    }

    @Override
    public final Object invoke() {
        // Any non-zero type, not only 1, takes the event branch.
        switch (this.type) {
            case 0:
                this.component.navigateBack();
                return Unit.INSTANCE;
            default:
                this.component.sendEvent(BalanceTypeAValue.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
