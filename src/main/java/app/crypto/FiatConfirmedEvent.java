/*
 * Fiat counterpart of CryptoConfirmedEvent, which carries only the "don't show again" flag.
 * Equality, hash and string form all depend on that flag alone.
 */
package app.crypto;

import app.events.Formatting;

public final class FiatConfirmedEvent implements CryptoConfirmEvent {
    public final boolean isDontShowAgain;

    public FiatConfirmedEvent(boolean isDontShowAgain) {
        this.isDontShowAgain = isDontShowAgain;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FiatConfirmedEvent)) {
            return false;
        }
        FiatConfirmedEvent other = (FiatConfirmedEvent) object;
        if (this.isDontShowAgain != other.isDontShowAgain) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the flag's own hash, so two events that are equal always hash alike.
        return Boolean.hashCode(this.isDontShowAgain);
    }

    @Override
    public final String toString() {
        // The string form is built by Formatting.concatBoolean from the prefix, the closing
        // parenthesis and the flag.
        return Formatting.concatBoolean("FiatConfirmedEvent(isDontShowAgain=", ")", this.isDontShowAgain);
    }
}
