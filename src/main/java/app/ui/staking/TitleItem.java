/*
 * Title list entry identified by an int. Equality and hashCode both use only titleId, and getId
 * returns its decimal text, so two TitleItems with the same id count as one.
 */
package app.ui.staking;

import app.text.StringFormatter;

public final class TitleItem implements ListItem {
    public final int titleId;
    public final String titleIdText;

    public TitleItem(int i) {
        this.titleId = i;
        // The id is converted once here, so getId returns the same String on each call; for
        // example, titleId 7 gives the id "7".
        this.titleIdText = String.valueOf(i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TitleItem) {
                TitleItem other = (TitleItem) o;
                if (titleId == other.titleId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // app.ui.staking.ListItem
    public final String getId() {
        return this.titleIdText;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(titleId);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(titleId, "TitleItem(titleId=", ")");
    }
}
