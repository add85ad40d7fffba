package app.colors;

import f1.ColorValue;
import z.StringFormatter;
import app.ui.theme.AppColors;

/**
 * Colors for profile avatar
 *
 */
public final class ProfileAvatarColors {

   final public long imageTintColor;
   final public long textColor;

    public final static ProfileAvatarColors Default;
    public final static ProfileAvatarColors Alternate;

    static {
        // Alternate copies Default's colors, so the two compare equal.
        long imageTintColor = AppColors.iconTint;
        long textColor = AppColors.avatarText;
        Default = new ProfileAvatarColors(imageTintColor, textColor);
        Alternate = new ProfileAvatarColors(imageTintColor, textColor);
    }

    public ProfileAvatarColors(long imageTintColor, long textColor) {
        this.imageTintColor = imageTintColor;
        this.textColor = textColor;
    }

    /**
     * Equal only when both colors pass ColorValue.colorEquals.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAvatarColors)) {
            return false;
        }
        ProfileAvatarColors profileAvatarColors = (ProfileAvatarColors) obj;
        if (!ColorValue.colorEquals(this.imageTintColor, profileAvatarColors.imageTintColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.textColor, profileAvatarColors.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    final public int hashCode() {
        // Example: tint 2 and text 3 give 3 + 2 * 31 = 65, because Long.hashCode returns small
        // non-negative values unchanged.
        return Long.hashCode(this.textColor) + (Long.hashCode(this.imageTintColor) * 31);
    }

    @Override
    final public String toString() {
        String imageTintString = ColorValue.colorToString(this.imageTintColor);
        String textString = ColorValue.colorToString(this.textColor);
        return StringFormatter.concat("ProfileAvatarColors(imageTintColor=", imageTintString, ", textColor=", textString, ")");
    }
}
