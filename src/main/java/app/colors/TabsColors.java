package app.colors;

import f1.ColorValue;
import z.StringFormatter;
import app.ui.theme.AppColors;

/**
 * Background and pattern colors for tabs. The Default and Alternate presets hold the same values.
 */
public final class TabsColors {
    /**
     *
     * Color for background behind pattern of tabs
     *
     */
    final public long patternBgColor;
    /**
     * Color of the tab pattern
     */
    final public long patternColor;

    public final static TabsColors Default;
    public final static TabsColors Alternate;

    static {
        long patternBgColor = AppColors.patternBackground;
        long patternColor = AppColors.tabPattern;
        Default = new TabsColors(patternBgColor, patternColor);
        Alternate = new TabsColors(patternBgColor, patternColor);
    }

    public TabsColors(long patternBgColor, long patternColor) {
        this.patternBgColor = patternBgColor;
        this.patternColor = patternColor;
    }

    /**
     * Equal only when both colors pass ColorValue.colorEquals.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabsColors)) {
            return false;
        }
        TabsColors tabsColors = (TabsColors) obj;
        if (!ColorValue.colorEquals(this.patternBgColor, tabsColors.patternBgColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.patternColor, tabsColors.patternColor)) {
            return false;
        }
        return true;
    }

    @Override
    final public int hashCode() {
        // Example: patternBgColor 1 and patternColor 4 give 4 + 1 * 31 = 35.
        return Long.hashCode(this.patternColor) + (Long.hashCode(this.patternBgColor) * 31);
    }

    @Override
    final public String toString() {
        String patternBgString = ColorValue.colorToString(this.patternBgColor);
        String patternString = ColorValue.colorToString(this.patternColor);

        return StringFormatter.concat("TabsColors(patternBgColor=", patternBgString, ", patternColor=", patternString, ")");
    }
}
