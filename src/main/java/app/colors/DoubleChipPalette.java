package app.colors;

import f1.ColorValue;
import Z0.StringUtils;
import z.StringFormatter;
import com.appsflyer.internal.k_2;

/**
 * Background, stroke and text colors of a double chip.
 */
public final class DoubleChipPalette {

    final public long backgroundColor;
    /**
     * Color of the chip's stroke
     */
    final public long strokeColor;
    final public long textColor;

    public DoubleChipPalette(long backgroundColor, long strokeColor, long textColor) {
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    /**
     * Equal only when all three colors pass ColorValue.colorEquals. The first mismatch returns
     * false.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleChipPalette)) {
            return false;
        }
        DoubleChipPalette doubleChipColors = (DoubleChipPalette) obj;
        if (!ColorValue.colorEquals(this.backgroundColor, doubleChipColors.backgroundColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.strokeColor, doubleChipColors.strokeColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.textColor, doubleChipColors.textColor)) {
            return false;
        }
        return true;
    }

    /**
     * Hash uses the same three fields as equals, with textColor added last.
     */
    @Override
    final public int hashCode() {
        return Long.hashCode(this.textColor) + StringUtils.hashCombine(Long.hashCode(this.backgroundColor) * 31, 31, this.strokeColor);
    }

    @Override
    final public String toString() {
        String backgroundString = ColorValue.colorToString(this.backgroundColor);
        String strokeString = ColorValue.colorToString(this.strokeColor);
        String textString = ColorValue.colorToString(this.textColor);

        return k_2.m(StringFormatter.beginFormat("DoubleChipPalette(backgroundColor=", backgroundString, ", strokeColor=", strokeString, ", textColor="), textString, ")");
    }
}
