/*
 * Immutable event that carries whether the auth factor is a phone. It has value equality, so two
 * InitEvents with the same flag are interchangeable.
 */
package app.auth.events;

import app.events.Formatting;

public final class InitEvent implements AuthEvent {
    public final boolean isAuthFactorPhone;

    public InitEvent(boolean isAuthFactorPhone) {
        this.isAuthFactorPhone = isAuthFactorPhone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitEvent)) {
            return false;
        }
        InitEvent initEvent = (InitEvent) other;
        // Equality rests only on the flag, which keeps it consistent with hashCode below.
        return this.isAuthFactorPhone == initEvent.isAuthFactorPhone;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAuthFactorPhone);
    }

    @Override
    public final String toString() {
        // Delegates to Formatting.concatBoolean, with the prefix and the closing parenthesis
        // placed around the flag.
        return Formatting.concatBoolean("InitEvent(isAuthFactorPhone=", ")", this.isAuthFactorPhone);
    }
}
