/*
 * A dialog button listener whose stored kind picks the action. Kind 0 asks the auth component to
 * enable biometrics. Any other kind sends the component a BiometricsEnableEvent carrying false,
 * which records a refusal without enabling anything.
 */
package app.auth4;

import android.content.DialogInterface;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuthLocalComponent component;

    public AuthDialogClickListener(AuthLocalComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AuthLocalComponent authLocalComponent = this.component;
        // Only kind 0 is special. Every other value, including negatives, takes the default
        // branch.
        switch (kind) {
            case 0:
                authLocalComponent.enableBiometrics(true);
                return;
            default:
                BiometricsEnableEvent biometricsEnableEvent = new BiometricsEnableEvent(false, null);
                authLocalComponent.sendComponentEvent(biometricsEnableEvent);
                return;
        }
    }
}
