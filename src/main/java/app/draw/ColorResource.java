/*
 * Value holder for one integer colour resource id, implementing CurrencyStyle, with equality,
 * hashing and text all derived from that single id.
 */
package app.draw;

import app.events.Formatting;

public final class ColorResource implements CurrencyStyle {
    public final int colorResId;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another ColorResource with the same id; any other type, including null,
        // gives false.
        return (other instanceof ColorResource) && this.colorResId == ((ColorResource) other).colorResId;
    }

    public int hashCode() {
        return Integer.hashCode(this.colorResId);
    }

    public String toString() {
        return Formatting.concatWrapped(this.colorResId, "Resource(colorResId=", ")");
    }

    public ColorResource(int colorResId) {
        this.colorResId = colorResId;
    }
}
