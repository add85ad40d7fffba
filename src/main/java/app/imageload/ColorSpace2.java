package app.imageload;

/**
 * Enum to represent the color spaces to encode images in.
 */
public enum ColorSpace2 {
  /**
   * Indicates that generated Bitmaps should use the SRGB color space.
   */
  SRGB,
  /**
   * Indicates the wide-gamut Display P3 color space be used.
   */
  DISPLAY_P3;

}
