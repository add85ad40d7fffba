/*
 * A singleton dialog state for confirmation. It can be cancelled and supplies no text, so callers
 * must handle a null getText.
 */
package app.auth4;

import app.keyboard.TextResolver;

public final class ConfirmationState implements AuthDialogState {
    public static final ConfirmationState INSTANCE = new ConfirmationState();

    @Override
    public boolean isCancellable() {
        return true;
    }

    @Override
    public TextResolver getText() {
        // Returning null means this state carries no text resolver at all.
        return null;
    }

    /**
     * Every ConfirmationState counts as equal, which matches the constant hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ConfirmationState) && true;
        }
        return true;
    }

    public int hashCode() {
        return 2068323154;
    }

    public String toString() {
        return "Confirmation";
    }
}
