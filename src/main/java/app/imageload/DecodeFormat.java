package app.imageload;

/**
 * An enum indicating the format to prefer when decoding Bitmaps.
 *
 * Using {@link #PREFER_ARGB_8888} will generally produce higher quality images.
 *
 * {@link #PREFER_ARGB_8888} is the default.
 *
 */
public enum DecodeFormat {
  /**
   * Prefers {@code ARGB_8888}.
   *
   * Higher image quality than {@link #PREFER_RGB_565}.
   */
  PREFER_ARGB_8888,
  /**
   * Prefers {@code RGB_565}.
   *
   * Lower image quality than {@link #PREFER_ARGB_8888}.
   */
  PREFER_RGB_565;

  /**
   * Default format. ARGB_8888 takes 4 bytes per pixel and RGB_565 takes 2, so a 100x100 bitmap
   * needs 40,000 bytes instead of 20,000.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
