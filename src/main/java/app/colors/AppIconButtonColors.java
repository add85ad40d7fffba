package app.colors;

import f1.ColorValue;
import Z0.StringUtils;
import z.StringFormatter;
import com.appsflyer.internal.k_2;
import app.ui.theme.AppColors;

/**
 * Fill, stroke and icon colors of an icon button, with shared Default, Disabled and Transparent
 * instances.
 */
public final class AppIconButtonColors {

    public final static AppIconButtonColors Default;
    public final static AppIconButtonColors Disabled;
    public final static AppIconButtonColors Transparent;

    /**
     * fill color of the button
     */
    final public long fillColor;
    /**
     * default color of stroking...
     */
    final public long defaultStrokeColor;
    final public long pressedStrokeColor;
    final public long enabledIconColor;
    final public long disabledIconColor;


    static {
        // Both presets use the icon tint for the pressed stroke and the enabled icon. They differ
        // only in fill and default stroke.
        long iconTint = AppColors.iconTint;
        Default = new AppIconButtonColors(AppColors.buttonFill, AppColors.buttonFill, iconTint, iconTint, AppColors.disabledIcon);
        long disabledFill = AppColors.disabledFill;
        Disabled = new AppIconButtonColors(disabledFill, disabledFill, iconTint, iconTint, AppColors.disabledIcon);
        // Must run after Default is assigned, because copy$default reads its fields. With mask 31
        // the low bit is set (31 & 1 = 1), so the 0L is ignored and Transparent holds the same
        // five colors as Default.
        Transparent = copy$default(Default, 0L, 31);
    }

    public AppIconButtonColors(long fillColor, long defaultStrokeColor, long pressedStrokeColor, long enabledIconColor, long disabledIconColor) {
        this.fillColor = fillColor;
        this.defaultStrokeColor = defaultStrokeColor;
        this.pressedStrokeColor = pressedStrokeColor;
        this.enabledIconColor = enabledIconColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Only the lowest mask bit is read. The other four colors are always copied from the source,
     * so only the fill can change. Example: mask 0 with fill X yields the source colors with fill
     * X.
     */
    public static AppIconButtonColors copy$default(AppIconButtonColors appIconButtonColors, long fillColor, int mask) {
        // bit 1 of the mask keeps the original fill color
        long newFillColor = (mask & 1) != 0 ? appIconButtonColors.fillColor : fillColor;
        long defaultStrokeColor = appIconButtonColors.defaultStrokeColor;
        long pressedStrokeColor = appIconButtonColors.pressedStrokeColor;
        long enabledIconColor = appIconButtonColors.enabledIconColor;
        long disabledIconColor = appIconButtonColors.disabledIconColor;

        return new AppIconButtonColors(newFillColor, defaultStrokeColor, pressedStrokeColor, enabledIconColor, disabledIconColor);
    }

    /**
     * Equal only when all five colors pass ColorValue.colorEquals, in declaration order.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIconButtonColors)) {
            return false;
        }
        AppIconButtonColors appIconButtonColors = (AppIconButtonColors) obj;
        if (!ColorValue.colorEquals(this.fillColor, appIconButtonColors.fillColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.defaultStrokeColor, appIconButtonColors.defaultStrokeColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.pressedStrokeColor, appIconButtonColors.pressedStrokeColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.enabledIconColor, appIconButtonColors.enabledIconColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.disabledIconColor, appIconButtonColors.disabledIconColor)) {
            return false;
        }
        return true;
    }

    /**
     * Keep in step with equals. All five fields feed the hash, with disabledIconColor added last,
     * outside the combined chain.
     */
    @Override
    final public int hashCode() {
        return Long.hashCode(this.disabledIconColor) + StringUtils.hashCombine(StringUtils.hashCombine(StringUtils.hashCombine(Long.hashCode(this.fillColor) * 31, 31, this.defaultStrokeColor), 31, this.pressedStrokeColor), 31, this.enabledIconColor);
    }

    @Override
    final public String toString() {
        String fillString = ColorValue.colorToString(this.fillColor);
        String defaultStrokeString = ColorValue.colorToString(this.defaultStrokeColor);
        String pressedStrokeString = ColorValue.colorToString(this.pressedStrokeColor);
        String enabledIconString = ColorValue.colorToString(this.enabledIconColor);
        String disabledIconString = ColorValue.colorToString(this.disabledIconColor);
        StringBuilder builder = StringFormatter.beginFormat("AppIconButtonColors(fillColor=", fillString, ", defaultStrokeColor=", defaultStrokeString, ", pressedStrokeColor=");
        StringUtils.appendFields(builder, pressedStrokeString, ", enabledIconColor=", enabledIconString, ", disabledIconColor=");
        // Lists the five colors in declaration order, each rendered by ColorValue.colorToString.
        return k_2.m(builder, disabledIconString, ")");
    }

}
