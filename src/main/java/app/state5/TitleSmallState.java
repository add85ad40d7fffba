/*
 * List item holding an integer string resource id for a title. Two items are equal exactly when
 * their ids match, and hashCode is Integer.hashCode of the id, which is the id itself, so equal
 * items always hash alike.
 */
package app.state5;

import app.text.Formats;

/**
 * Balances title state.
 *
 * @param titleStringId The ID of string resource for item name.
 */
public final class TitleSmallState implements ListItem {
    public final int titleStringId;

    public TitleSmallState(int titleStringId) {
        this.titleStringId = titleStringId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleSmallState)) {
            return false;
        }
        return titleStringId == ((TitleSmallState) o).titleStringId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(titleStringId);
    }

    @Override
    public final String toString() {
        return Formats.concatInt(titleStringId, "TitleSmall(titleStringId=", ")");
    }

}
