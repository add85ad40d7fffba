/*
 * A dialog button listener for the local auth fragment. Kind 0 enables biometrics on the fragment.
 * Any other kind sends the fragment a BiometricsEnableEvent carrying false, mirroring the
 * component-based listener.
 */
package app.auth4;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuthLocalFragment fragment;

    public DialogChoiceListener(AuthLocalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AuthLocalFragment authLocalFragment = this.fragment;
        // Only kind 0 enables biometrics. Every other value, including negatives, declines through
        // the default branch.
        switch (kind) {
            case 0:
                authLocalFragment.enableBiometrics(true);
                return;
            default:
                BiometricsEnableEvent biometricsEnableEvent = new BiometricsEnableEvent(false, null);
                authLocalFragment.sendEvent(biometricsEnableEvent);
                return;
        }
    }
}
