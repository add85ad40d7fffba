/*
 * Holds one ColorPalette, set once in the constructor and exposed as a final field.
 */
package app.ui.shell;

import app.ui.exchange.ColorPalette;

public final class ShellState {
    public final ColorPalette item;

    public ShellState(ColorPalette item) {
        this.item = item;
    }
}
