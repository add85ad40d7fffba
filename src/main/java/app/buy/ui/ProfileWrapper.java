/*
 * Holds one theme-access value in a final field and has no behavior.
 */
package app.buy.ui;

import app.theme.ThemeAccess;

public final class ProfileWrapper {
    public final ThemeAccess profile;

    public ProfileWrapper(ThemeAccess themeAccess) {
        this.profile = themeAccess;
    }
}
