/*
 * Dash styling for a chart tile. Only the color comes from the caller; stroke width, dash space
 * and dash length are fixed at 1, 3 and 2 dp, converted to pixels at construction. Equality,
 * hashing and text cover all four fields, and floats are compared through Float.compare.
 */
package app.ui.label;

import app.support.DensityUtils;
import util.StringUtils;

public final class ChartDashTileConfig {
    public final int color;
    public final float dashLength;
    public final float dashSpace;
    public final float strokeWidth;

    public ChartDashTileConfig(int color) {
        this.color = color;
        // Two instances with the same color are equal only if dpToPx returned the same floats for
        // both.
        this.strokeWidth = DensityUtils.dpToPx(1);
        this.dashSpace = DensityUtils.dpToPx(3);
        this.dashLength = DensityUtils.dpToPx(2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartDashTileConfig)) {
            return false;
        }
        ChartDashTileConfig chartDashTileConfig = (ChartDashTileConfig) obj;
        if (this.color != chartDashTileConfig.color || Float.compare(this.strokeWidth, chartDashTileConfig.strokeWidth) != 0 || Float.compare(this.dashSpace, chartDashTileConfig.dashSpace) != 0 || Float.compare(this.dashLength, chartDashTileConfig.dashLength) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from 31 times the color, folds in strokeWidth and dashSpace with multiplier 31,
        // then adds dashLength's hash.
        return Float.hashCode(this.dashLength) + StringUtils.hashFloat(StringUtils.hashFloat(Integer.hashCode(this.color) * 31, this.strokeWidth, 31), this.dashSpace, 31);
    }

    public final String toString() {
        int color = this.color;
        float strokeWidth = this.strokeWidth;
        float dashSpace = this.dashSpace;
        float dashLength = this.dashLength;
        StringBuilder sb = new StringBuilder("ChartDashTileConfig(color=");
        sb.append(color);
        sb.append(", strokeWidth=");
        sb.append(strokeWidth);
        sb.append(", dashSpace=");
        sb.append(dashSpace);
        sb.append(", dashLength=");
        sb.append(dashLength);
        sb.append(")");
        return sb.toString();
    }
}
