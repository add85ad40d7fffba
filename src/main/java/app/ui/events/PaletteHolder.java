/*
 * Wraps a single Palette reference that is set once at construction.
 */
package app.ui.events;

public final class PaletteHolder {
    public final Palette palette;

    public PaletteHolder(Palette palette) {
        this.palette = palette;
    }
}
