/*
 * Single shared action value with no state. Every SaveClick compares equal to every other and all
 * share one constant hash, so equality-based lookups treat any two instances alike.
 */
package settings;

import app.settings2.SettingsAction;

public final class SaveClick implements SettingsAction {
    public static final SaveClick INSTANCE = new SaveClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 984779231;
    }

    @Override
    public String toString() {
        return "SaveClick";
    }
}
