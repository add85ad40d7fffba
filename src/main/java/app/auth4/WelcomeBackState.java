/*
 * A singleton dialog state for the welcome-back dialog. It can be cancelled and supplies one fixed
 * string resource as its text.
 */
package app.auth4;

import app.keyboard.StringResource;
import app.keyboard.TextResolver;

public final class WelcomeBackState implements AuthDialogState {
    public static final WelcomeBackState INSTANCE = new WelcomeBackState();
    public static final boolean cancellable = true;
    /**
     * Created once and shared, so every getText call returns the same resolver instance.
     */
    public static final StringResource titleRes = new StringResource(2131886161);

    @Override
    public boolean isCancellable() {
        return cancellable;
    }

    @Override
    public TextResolver getText() {
        return titleRes;
    }

    /**
     * All WelcomeBackState objects compare equal, which stays consistent with the constant
     * hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WelcomeBackState) && true;
        }
        return true;
    }

    public int hashCode() {
        return 1657285804;
    }

    /**
     * The name is a fixed label and does not include the resource.
     */
    public String toString() {
        return "WelcomeBack";
    }
}
