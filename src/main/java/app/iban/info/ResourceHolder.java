/*
 * Holds one ColorPalette, fixed at construction, in the public source field.
 */
package app.iban.info;

import app.ui.exchange.ColorPalette;

public final class ResourceHolder {
    public final ColorPalette source;

    public ResourceHolder(ColorPalette colorPalette) {
        this.source = colorPalette;
    }
}
