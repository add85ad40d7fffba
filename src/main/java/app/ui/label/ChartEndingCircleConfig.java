/*
 * Ending circle settings: always visible, a radius of 5 dp converted to pixels, and two colors.
 * Equality, hashing and text are value-based over all four fields.
 */
package app.ui.label;

import android.graphics.Color;

import app.support.DensityUtils;
import util.StringUtils;

public final class ChartEndingCircleConfig {
    public final float circleRadius;
    public final int primaryColor;
    public final int secondaryColor;
    public final boolean visible;

    /** Every argument at its default (the chart's plain ending circle). */
    public ChartEndingCircleConfig() {
        // Mask 15 sets bits 1 to 8, so both colors become Color.BLACK and the zeros passed in are
        // ignored.
        this(0, 0, 15);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ChartEndingCircleConfig(int primaryColor, int secondaryColor, int defaultsMask) {
        // Only mask bits 4 and 8 have an effect, replacing primaryColor and secondaryColor with
        // Color.BLACK; bits 1 and 2 change nothing. The radius is converted once per instance.
        float radius = DensityUtils.dpToPx(5);
        // The circle is visible whatever the mask: its default (bit 1) is true as well.
        boolean isVisible = true;
        int defaultColor = Color.BLACK;
        primaryColor = (defaultsMask & 4) != 0 ? defaultColor : primaryColor;
        secondaryColor = (defaultsMask & 8) != 0 ? defaultColor : secondaryColor;
        this.visible = isVisible;
        this.circleRadius = radius;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartEndingCircleConfig)) {
            return false;
        }
        ChartEndingCircleConfig chartEndingCircleConfig = (ChartEndingCircleConfig) obj;
        if (this.visible != chartEndingCircleConfig.visible || Float.compare(this.circleRadius, chartEndingCircleConfig.circleRadius) != 0 || this.primaryColor != chartEndingCircleConfig.primaryColor || this.secondaryColor != chartEndingCircleConfig.secondaryColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from 31 times visible's hash, folds in circleRadius and primaryColor with
        // multiplier 31, then adds secondaryColor.
        return Integer.hashCode(this.secondaryColor) + StringUtils.hashInt(this.primaryColor, StringUtils.hashFloat(Boolean.hashCode(this.visible) * 31, this.circleRadius, 31), 31);
    }

    public final String toString() {
        return "ChartEndingCircleConfig(visible=" + this.visible + ", circleRadius=" + this.circleRadius + ", primaryColor=" + this.primaryColor + ", secondaryColor=" + this.secondaryColor + ")";
    }
}
