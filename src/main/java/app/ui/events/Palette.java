/*
 * Holds four Provider2 values; the constructor takes them in the order neutralDark, neutralLight,
 * hot, accent, which differs from the field order.
 */
package app.ui.events;

import app.di5.Provider2;

public final class Palette {
    public final Provider2 accent;
    public final Provider2 hot;
    public final Provider2 neutralDark;
    public final Provider2 neutralLight;

    public Palette(Provider2 neutralDark, Provider2 neutralLight, Provider2 hot, Provider2 accent) {
        this.neutralDark = neutralDark;
        this.neutralLight = neutralLight;
        this.hot = hot;
        this.accent = accent;
    }
}
