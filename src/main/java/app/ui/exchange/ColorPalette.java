/*
 * Groups four Provider2 instances for background, surface, text and accent, stored as given in
 * final fields.
 */
package app.ui.exchange;

import app.di5.Provider2;

public final class ColorPalette {
  public final Provider2 background;
  public final Provider2 surface;
  public final Provider2 text;
  public final Provider2 accent;

  public ColorPalette(Provider2 background, Provider2 surface, Provider2 text, Provider2 accent) {
    this.background = background;
    this.surface = surface;
    this.text = text;
    this.accent = accent;
  }
}
