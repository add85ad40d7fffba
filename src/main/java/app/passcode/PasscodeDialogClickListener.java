package app.passcode;

import android.content.DialogInterface;

import app.wrapper.TaggedHolder;

/**
 * Dialog button handler; kind 0 starts biometric setup, and any other kind dispatches biometrics
 * disabled.
 */
public final class PasscodeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuthPasscodeComponent owner;

    public PasscodeDialogClickListener(AuthPasscodeComponent owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                AuthPasscodeComponent owner = this.owner;
                TaggedHolder helper = owner.alertHelper;
                // Without usable biometrics, enrollment opens instead of a prompt; a prompt's
                // outcomes dispatch enable true (kind 2) or false (kind 3).
                if (helper.canAuthenticate()) {
                    helper.showBiometricPrompt(new PasscodeAction(owner, 2), new PasscodeAction(owner, 3));
                } else {
                    helper.openBiometricEnrollment();
                }
                return;
            default:
                BiometricsEnableEvent event = new BiometricsEnableEvent(false);
                this.owner.dispatch(event);
                return;
        }
    }
}
