/*
 * Holds one ColorPalette in a final field set at construction.
 */
package app.ui.exchange;

public final class PaletteHolder {
  public final ColorPalette palette;

  public PaletteHolder(ColorPalette palette) {
    this.palette = palette;
  }
}
