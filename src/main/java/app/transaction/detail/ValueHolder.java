/*
 * Wraps one ColorPalette in a final field that only the constructor sets.
 */
package app.transaction.detail;

import app.ui.exchange.ColorPalette;

public final class ValueHolder {
    public final ColorPalette value;

    public ValueHolder(ColorPalette value) {
        this.value = value;
    }
}
