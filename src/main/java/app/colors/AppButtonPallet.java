package app.colors;

import f1.ColorValue;
import Z0.StringUtils;
import z.StringFormatter;

/**
 *
 * Colors of an app button
 *
 */
public final class AppButtonPallet {
    /**
     * background color for different app buttons
     */
    public final long backgroundColor;
    /**
     * Color of the button's pattern
     */
    public final long patternColor;
    /**
     * Color of the pattern's stroke
     */
    public final long patternStrokeColor;
    /**
     * Color of the button's text.
     */
    public final long textColor;

    public AppButtonPallet(long backgroundColor, long patternColor, long patternStrokeColor, long textColor) {
        this.backgroundColor = backgroundColor;
        this.patternColor = patternColor;
        this.patternStrokeColor = patternStrokeColor;
        this.textColor = textColor;
    }

    /**
     * Equal only when all four colors pass ColorValue.colorEquals, checked in declaration order.
     * The first mismatch returns false.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppButtonPallet)) {
            return false;
        }
        AppButtonPallet appButtonPallet = (AppButtonPallet) obj;
        if (!ColorValue.colorEquals(this.backgroundColor, appButtonPallet.backgroundColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.patternColor, appButtonPallet.patternColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.patternStrokeColor, appButtonPallet.patternStrokeColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.textColor, appButtonPallet.textColor)) {
            return false;
        }
        return true;
    }

    /**
     * Must stay in step with equals, since every field that equals compares feeds the hash. The
     * chain starts from backgroundColor times 31 and adds textColor last.
     */
    @Override
    final public int hashCode() {
        return Long.hashCode(this.textColor) + StringUtils.hashCombine(StringUtils.hashCombine(Long.hashCode(this.backgroundColor) * 31, 31, this.patternColor), 31, this.patternStrokeColor);
    }

    @Override
    final public String toString() {
        String backgroundString = ColorValue.colorToString(this.backgroundColor);
        String patternString = ColorValue.colorToString(this.patternColor);
        String patternStrokeString = ColorValue.colorToString(this.patternStrokeColor);
        String textString = ColorValue.colorToString(this.textColor);

        // Produces "AppButtonPallet(backgroundColor=..., patternColor=..., patternStrokeColor=...,
        // textColor=...)", with each color formatted by ColorValue.colorToString.
        return StringUtils.appendAndFinish(StringFormatter.beginFormat("AppButtonPallet(backgroundColor=", backgroundString, ", patternColor=", patternString, ", patternStrokeColor="), patternStrokeString, ", textColor=", textString, ")");
    }

}
