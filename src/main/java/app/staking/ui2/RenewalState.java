/*
 * Immutable value holding four flags for the staking renewal switch: whether it is shown, checked,
 * enabled and forced to update. copy$default builds a new instance, taking each masked field from
 * an existing state and the rest from its arguments. equals, hashCode and toString all read
 * exactly these four fields. So two states with the same flags compare equal and hash alike.
 */
package app.staking.ui2;

import util.StringUtils;
import checkout.policy.HashUtils;

public final class RenewalState {
    public final boolean isVisible;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final boolean isForceUpdate;

    public RenewalState(boolean isVisible, boolean isChecked, boolean isEnabled, boolean isForceUpdate) {
        this.isVisible = isVisible;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.isForceUpdate = isForceUpdate;
    }

    /**
     * Each set mask bit takes that field from copyValue: 1 for isVisible, 2 for isChecked, 4 for
     * isEnabled, 8 for isForceUpdate. For example, mask 12 keeps isEnabled and isForceUpdate from copyValue and
     * takes isVisible and isChecked from the arguments.
     */
    public static RenewalState copy$default(RenewalState copyValue, boolean isVisible, boolean isChecked, boolean isEnabled, boolean isForceUpdate, int mask) {
        // The parameters are reassigned in place, so after each masked step the local holds the
        // value that goes into the new state.
        if ((mask & 1) != 0) {
            isVisible = copyValue.isVisible;
        }
        // This applies the same bit rule as a conditional. For example, mask 2 with
        // copyValue.isChecked true gives checked true, whatever the argument was.
        boolean checked = (mask & 2) != 0 ? copyValue.isChecked : isChecked;
        if ((mask & 4) != 0) {
            isEnabled = copyValue.isEnabled;
        }
        boolean enabled = isEnabled;
        if ((mask & 8) != 0) {
            isForceUpdate = copyValue.isForceUpdate;
        }
        // copyValue is dereferenced even when mask is 0, so a null copyValue throws
        // NullPointerException here instead of producing a state.
        copyValue.getClass();
        return new RenewalState(isVisible, checked, enabled, isForceUpdate);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenewalState)) {
            return false;
        }
        RenewalState renewalState = (RenewalState)obj;
        if (this.isVisible != renewalState.isVisible) {
            return false;
        }
        if (this.isChecked != renewalState.isChecked) {
            return false;
        }
        if (this.isEnabled != renewalState.isEnabled) {
            return false;
        }
        if (this.isForceUpdate != renewalState.isForceUpdate) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the flags through StringUtils.combineHash in field order and adds isForceUpdate
        // last. It reads the same four fields that equals compares.
        return Boolean.hashCode(this.isForceUpdate) + StringUtils.combineHash(StringUtils.combineHash(Boolean.hashCode(this.isVisible) * 31, 31, this.isChecked), 31, this.isEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The builder holds the text up to "isEnabled=". HashUtils.appendAndBuild receives the
        // remaining two values, their separator and the closing parenthesis.
        return HashUtils.appendAndBuild(new StringBuilder("RenewalState(isVisible=").append(this.isVisible).append(", isChecked=").append(this.isChecked)
                .append(", isEnabled="), this.isEnabled, ", isForceUpdate=", this.isForceUpdate, ")");
    }
}
