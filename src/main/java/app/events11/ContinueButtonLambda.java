/*
 * No-argument callback whose action depends on kind. A kind of 0 sends the continue-clicked event
 * through the password screen component. Any other kind calls onContinueClicked on the component's
 * listener, which must implement ContinueView or the cast fails.
 */
package app.events11;

import app.auth.otp.PasswordScreenComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinueButtonLambda implements Function0 {
    public final int kind;
    public final PasswordScreenComponent owner;

    public ContinueButtonLambda(PasswordScreenComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                owner.sendComponentEvent(ContinueButtonEvent.ContinueClickedEvent);
                return Unit.INSTANCE;
            }
            default: {
                ((ContinueView) owner.listener).onContinueClicked();
                return Unit.INSTANCE;
            }
        }
    }
}
