/*
 * A Kotlin no-argument callback that performs one of two auth actions on the component, chosen by
 * kind. Kind 0 navigates the host activity to the consent screen. Any other kind sends a
 * BiometricsEnableEvent carrying true. Both paths return Unit, as Function0 callers expect.
 */
package app.auth4;

import agreements.ConsentEvent;
import com.jalronex.application.ui.auth.AuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthNavigationAction implements Function0 {
    public final int kind;
    public final AuthLocalComponent component;

    public AuthNavigationAction(AuthLocalComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AuthLocalComponent authLocalComponent = this.component;
        switch (kind) {
            case 0:
                ((AuthActivity) authLocalComponent.host).navigate(ConsentEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                // This is the positive counterpart of the dialog listeners, which send the same
                // event with false.
                BiometricsEnableEvent biometricsEnableEvent = new BiometricsEnableEvent(true, null);
                authLocalComponent.sendEvent(biometricsEnableEvent);
                return Unit.INSTANCE;
        }
    }
}
