/*
 * Value pair of start and end colors. Equality is field by field, the hash is 31 times startColor
 * plus endColor, and the text is built by StringUtils.formatInts.
 */
package app.ui.label;

import util.StringUtils;

public final class GradientConfig {
    public final int endColor;
    public final int startColor;

    public GradientConfig(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientConfig)) {
            return false;
        }
        GradientConfig gradientConfig = (GradientConfig) obj;
        if (this.startColor != gradientConfig.startColor || this.endColor != gradientConfig.endColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For start 1 and end 2 the hash is 31 + 2 = 33, since Integer.hashCode returns the int
        // itself.
        return Integer.hashCode(this.endColor) + (Integer.hashCode(this.startColor) * 31);
    }

    public final String toString() {
        return StringUtils.formatInts(this.startColor, this.endColor, "GradientConfig(startColor=", ", endColor=", ")");
    }
}
