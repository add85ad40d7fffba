/*
 * A list entry that wraps one int titleId. Its id is the decimal text of that int, built once in
 * the constructor, and equals and hashCode use titleId alone, so two items with the same titleId
 * are equal.
 */
package app.ui.items;

import app.text.StringFormatter;

public final class TitleItem implements ListItem {
    public final String idText;
    public final int titleId;

    public TitleItem(int i) {
        this.titleId = i;
        // For example, titleId 42 gives the id "42", and -7 gives "-7".
        this.idText = String.valueOf(i);
    }

    @Override
    public final String getId() {
        return this.idText;
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap(this.titleId, "TitleItem(titleId=", ")");
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal items always hash alike.
        return Integer.hashCode(this.titleId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleItem) || this.titleId != ((TitleItem) obj).titleId) {
            return false;
        }
        return true;
    }
}
