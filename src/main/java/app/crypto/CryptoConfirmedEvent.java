/*
 * Confirmation event carrying only the "don't show again" choice. Equality, hash and string form
 * all depend on that single flag.
 */
package app.crypto;

import app.events.Formatting;

public final class CryptoConfirmedEvent implements CryptoConfirmEvent {
    public final boolean isDontShowAgain;

    public CryptoConfirmedEvent(boolean isDontShowAgain) {
        this.isDontShowAgain = isDontShowAgain;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CryptoConfirmedEvent)) {
            return false;
        }
        CryptoConfirmedEvent other = (CryptoConfirmedEvent) object;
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
        return Formatting.concatBoolean("CryptoConfirmedEvent(isDontShowAgain=", ")", this.isDontShowAgain);
    }
}
