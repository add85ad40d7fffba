/*
 * Immutable chart settings: paddings converted from dp to pixels, two colors, and animation and
 * min/max flags, compared, hashed and printed by value over all eight fields. The seven-argument
 * constructor fills in defaults chosen by mask bits. Bits 2, 4 and 8 give top, end and bottom
 * paddings of 32, 64 and 32 dp, bits 16 and 32 set each color to 0, and bit 64 turns animation on.
 */
package app.ui.label;

import app.support.DensityUtils;
import util.StringUtils;

public final class ChartConfig {
    public final boolean isAnimationEnabled;
    public final float paddingBottom;
    public final float paddingEnd;
    public final float paddingStart;
    public final float paddingTop;
    public final int primaryColor;
    public final int secondaryColor;
    public final boolean showMinMax;

    /** Every argument at its default (the chart's plain configuration). */
    public ChartConfig() {
        // Mask 126 sets bits 2 through 64. That gives paddings of 32, 64 and 32 dp, both colors 0,
        // animation on, and showMinMax true because bit 128 is clear.
        this(0f, 0f, 0f, 0, 0, false, 126);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ChartConfig(float paddingTop, float paddingEnd, float paddingBottom, int primaryColor, int secondaryColor, boolean isAnimationEnabled, int defaultsMask) {
        paddingTop = (defaultsMask & 2) != 0 ? DensityUtils.dpToPx(32) : paddingTop;
        paddingEnd = (defaultsMask & 4) != 0 ? DensityUtils.dpToPx(64) : paddingEnd;
        paddingBottom = (defaultsMask & 8) != 0 ? DensityUtils.dpToPx(32) : paddingBottom;
        primaryColor = (defaultsMask & 16) != 0 ? 0 : primaryColor;
        secondaryColor = (defaultsMask & 32) != 0 ? 0 : secondaryColor;
        boolean animationEnabled = (defaultsMask & 64) != 0 ? true : isAnimationEnabled;
        // showMinMax has no parameter; it is true unless bit 128 is set.
        boolean minMaxShown = (defaultsMask & 128) == 0;
        // paddingStart ignores both the mask and the arguments; it is always dpToPx(0).
        float paddingStart = DensityUtils.dpToPx(0);
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.isAnimationEnabled = animationEnabled;
        this.showMinMax = minMaxShown;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartConfig)) {
            return false;
        }
        ChartConfig chartConfig = (ChartConfig) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.paddingStart, chartConfig.paddingStart) != 0 || Float.compare(this.paddingTop, chartConfig.paddingTop) != 0 || Float.compare(this.paddingEnd, chartConfig.paddingEnd) != 0 || Float.compare(this.paddingBottom, chartConfig.paddingBottom) != 0 || this.primaryColor != chartConfig.primaryColor || this.secondaryColor != chartConfig.secondaryColor || this.isAnimationEnabled != chartConfig.isAnimationEnabled || this.showMinMax != chartConfig.showMinMax) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the eight fields, in the order equals checks them, through StringUtils helpers
        // with multiplier 31, and adds showMinMax's hash last.
        int hash = StringUtils.hashBoolean(StringUtils.hashInt(this.secondaryColor, StringUtils.hashInt(this.primaryColor, StringUtils.hashFloat(StringUtils.hashFloat(StringUtils.hashFloat(Float.hashCode(this.paddingStart) * 31, this.paddingTop, 31), this.paddingEnd, 31), this.paddingBottom, 31), 31), 31), 31, this.isAnimationEnabled);
        return Boolean.hashCode(this.showMinMax) + hash;
    }

    public final String toString() {
        return "ChartConfig(paddingStart=" + this.paddingStart + ", paddingTop=" + this.paddingTop + ", paddingEnd=" + this.paddingEnd + ", paddingBottom=" + this.paddingBottom + ", primaryColor=" + this.primaryColor + ", secondaryColor=" + this.secondaryColor + ", isAnimationEnabled=" + this.isAnimationEnabled + ", showMinMax=" + this.showMinMax + ")";
    }
}
