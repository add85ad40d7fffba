/*
 * PaymentMarker implementation that wraps a single ComponentStyles in its final styles field.
 */
package app.payment3;

public final class StylesHolder implements PaymentMarker {
  public final ComponentStyles styles;

  public StylesHolder(ComponentStyles styles) {
    this.styles = styles;
  }
}
