/*
 * Immutable state for the blocked-account screen. It holds whether back navigation is enabled and
 * an optional password error. The one-argument constructor leaves the error null.
 */
package app.email;

import app.events.Formatting;

import app.state.BaseState;

public final class AccountBlockedState extends BaseState {
    public final boolean isBackEnabled;
    /** The blocked screen's password error (a string resource id), null while none is shown. */
    public final Integer blockedPasswordError;

    public AccountBlockedState(boolean isBackEnabled) {
        this.isBackEnabled = isBackEnabled;
        this.blockedPasswordError = null;
    }

    public AccountBlockedState(boolean isBackEnabled, Integer blockedPasswordError) {
        this.isBackEnabled = isBackEnabled;
        this.blockedPasswordError = blockedPasswordError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountBlockedState)) {
            return false;
        }
        // Objects.equals treats two null errors as equal, but a null error never equals a set one.
        if (!java.util.Objects.equals(this.blockedPasswordError, ((AccountBlockedState) obj).blockedPasswordError)) {
            return false;
        }
        return this.isBackEnabled == ((AccountBlockedState) obj).isBackEnabled;
    }

    @Override
    public final int hashCode() {
        // Only isBackEnabled feeds the hash, so states that differ only in their error share a
        // hash code. This still fits equals, because equal states always have the same flag.
        return Boolean.hashCode(this.isBackEnabled);
    }

    @Override
    public final String toString() {
        // The text is built from isBackEnabled alone, so the error never appears in it.
        return Formatting.concatBoolean("AccountBlockedState(isBackEnabled=", ")", this.isBackEnabled);
    }
}
