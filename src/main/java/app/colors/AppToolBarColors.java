package app.colors;

import f1.ColorValue;
import Z0.StringUtils;
import app.ui.theme.AppColors;

/**
 * Colors of the app toolbar
 *
 */
public final class AppToolBarColors {

    public final static AppToolBarColors Default;
    public final static AppToolBarColors Alternate;

    final public long dividerColor;

    static {
        // Default and Alternate get the same divider color, so equals finds them equal while they
        // are separate instances.
        long dividerColor = AppColors.buttonFill;
        Default = new AppToolBarColors(dividerColor);
        Alternate = new AppToolBarColors(dividerColor);
    }

    public AppToolBarColors(long dividerColor) {
        this.dividerColor = dividerColor;
    }

    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppToolBarColors)) {
            return false;
        }
        return ColorValue.colorEquals(this.dividerColor, ((AppToolBarColors) obj).dividerColor);
    }

    @Override
    final public int hashCode() {
        // Example: dividerColor 5 gives 5, since Long.hashCode folds the high 32 bits into the low
        // ones.
        return Long.hashCode(this.dividerColor);
    }

    @Override
    final public String toString() {
        return StringUtils.concat("AppToolBarColors(dividerColor=", ColorValue.colorToString(this.dividerColor), ")");
    }
}
