package app.draw;

import app.util.TextParts;

/**
 * Instances are equal exactly when their colorResId values match, and hashCode follows that rule.
 */
public final class ColorResource implements CurrencyStyle {
    public final int colorResId;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ColorResource) && this.colorResId == ((ColorResource) other).colorResId;
    }

    public int hashCode() {
        return Integer.hashCode(this.colorResId);
    }

    public String toString() {
        return TextParts.numberBetween(this.colorResId, "Resource(colorResId=", ")");
    }

    public ColorResource(int colorResId) {
        this.colorResId = colorResId;
    }
}
