/*
 * A Runnable that starts biometric authentication by calling authenticate on the stored
 * BiometricPrompt with the stored prompt info.
 */
package app.auth4;

import androidx.biometric.BiometricPrompt;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final BiometricPrompt controller;
    public final BiometricPrompt.PromptInfo request;

    public ActionRunnable(BiometricPrompt multiTypeHolder, BiometricPrompt.PromptInfo promptInfoBuilder, int kind) {
        this.kind = kind;
        this.controller = multiTypeHolder;
        this.request = promptInfoBuilder;
    }

    public final void run() {
        // Both branches make the same authenticate call with the same request, so the value of
        // kind does not change what run does.
        switch (kind) {
            case 0:
                this.controller.authenticate(this.request);
                return;
            default:
                this.controller.authenticate(this.request);
                return;
        }
    }
}
