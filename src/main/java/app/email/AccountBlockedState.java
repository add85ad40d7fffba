package app.email;

import app.events.Formatting;

import app.state.BaseState;

public final class AccountBlockedState extends BaseState {
    public final boolean isBackEnabled;

    public AccountBlockedState(boolean z) {
        this.isBackEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountBlockedState)) {
            return false;
        }
        return this.isBackEnabled == ((AccountBlockedState) obj).isBackEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isBackEnabled);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("AccountBlockedState(isBackEnabled=", ")", this.isBackEnabled);
    }
}
