/*
 * Serializable settings action that asks for account closure and carries one flag, isSkipConfirm.
 * Two actions are equal when their flags match.
 */
package app.settings2;

import app.events.Formatting;

public final class CloseAccount implements SettingsAction {
    public final boolean isSkipConfirm;

    public CloseAccount(boolean isSkipConfirm) {
        this.isSkipConfirm = isSkipConfirm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAccount)) {
            return false;
        }
        return this.isSkipConfirm == ((CloseAccount) obj).isSkipConfirm;
    }

    @Override
    public final int hashCode() {
        // The hash follows the single field that equals compares.
        return Boolean.hashCode(this.isSkipConfirm);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("CloseAccount(isSkipConfirm=", ")", this.isSkipConfirm);
    }
}
