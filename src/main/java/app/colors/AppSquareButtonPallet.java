package app.colors;

import f1.ColorValue;
import Z0.StringUtils;
import z.StringFormatter;

/**
 * Colors for square buttons
 *
 */
public final class AppSquareButtonPallet {
    /**
     * Background color of the square button.
     */
    final public long backgroundColor;
    /**
     * Default color value for pattern to be drawn
     */
    final public long defaultPatternColor;
    /**
     * Color value for pattern when it is pressed...
     */
    final public long pressedPatternColor;
    /**
     * Color value for stroke of pattern when it is pressed...
     */
    final public long pressedPatternStrokeColor;

    public AppSquareButtonPallet(long backgroundColor, long defaultPatternColor, long pressedPatternColor, long pressedPatternStrokeColor) {
        this.backgroundColor = backgroundColor;
        this.defaultPatternColor = defaultPatternColor;
        this.pressedPatternColor = pressedPatternColor;
        this.pressedPatternStrokeColor = pressedPatternStrokeColor;
    }

    /**
     * Equal only when all four colors pass ColorValue.colorEquals. The first mismatch returns
     * false.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSquareButtonPallet)) {
            return false;
        }
        AppSquareButtonPallet appSquareButtonPallet = (AppSquareButtonPallet) obj;
        if (!ColorValue.colorEquals(this.backgroundColor, appSquareButtonPallet.backgroundColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.defaultPatternColor, appSquareButtonPallet.defaultPatternColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.pressedPatternColor, appSquareButtonPallet.pressedPatternColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.pressedPatternStrokeColor, appSquareButtonPallet.pressedPatternStrokeColor)) {
            return false;
        }
        return true;
    }

    /**
     * Every field compared in equals feeds this hash, so adding a field means updating both.
     * pressedPatternStrokeColor is added last, outside the combined chain.
     */
    @Override
    final public int hashCode() {
        return Long.hashCode(this.pressedPatternStrokeColor) + StringUtils.hashCombine(StringUtils.hashCombine(Long.hashCode(this.backgroundColor) * 31, 31, this.defaultPatternColor), 31, this.pressedPatternColor);
    }

    /**
     * Each color is rendered by ColorValue.colorToString and listed in declaration order.
     */
    @Override
    final public String toString() {
        String backgroundString = ColorValue.colorToString(this.backgroundColor);
        String defaultPatternString = ColorValue.colorToString(this.defaultPatternColor);
        String pressedPatternString = ColorValue.colorToString(this.pressedPatternColor);
        String pressedPatternStrokeString = ColorValue.colorToString(this.pressedPatternStrokeColor);

        return StringUtils.appendAndFinish(StringFormatter.beginFormat("AppSquareButtonPallet(backgroundColor=", backgroundString, ", defaultPatternColor=", defaultPatternString, ", pressedPatternColor="), pressedPatternString, ", pressedPatternStrokeColor=", pressedPatternStrokeString, ")");
    }
}
