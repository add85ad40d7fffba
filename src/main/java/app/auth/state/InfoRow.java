/*
 * Immutable value of three ints, icon, subtitle and body, whose equality, hash and text all use
 * every field.
 */
package app.auth.state;

import app.text.StringFormatter;
import util.StringUtils;

public final class InfoRow {
    public final int body;
    public final int icon;
    public final int subtitle;

    public InfoRow(int icon, int subtitle, int body) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoRow)) {
            return false;
        }
        InfoRow infoRow = (InfoRow) obj;
        // Rows are equal only when all three ints match, so (1,2,3) and (1,2,4) differ.
        if (this.icon != infoRow.icon || this.subtitle != infoRow.subtitle || this.body != infoRow.body) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with icon's hash times 31, folds in subtitle through combineHash, then adds body's
        // hash.
        return Integer.hashCode(this.body) + StringUtils.combineHash(this.subtitle, Integer.hashCode(this.icon) * 31, 31);
    }

    @Override
    public final String toString() {
        // Starts the text with icon and subtitle after their labels, and the next line appends
        // body and the closing parenthesis.
        StringBuilder builder = StringFormatter.beginWithTwoInts(this.icon, this.subtitle, "InfoRow(icon=", ", subtitle=", ", body=");
        return StringFormatter.endWithInt(this.body, ")", builder);
    }
}
