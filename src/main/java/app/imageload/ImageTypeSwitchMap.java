/*
 * Holds a table from ImageType ordinals to small case numbers, filled once at class
 * initialisation, so code can switch on a stable int. WEBP maps to 1, WEBP_A to 2, ANIMATED_WEBP
 * to 3, and every other type stays 0.
 */
package app.imageload;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

public abstract class ImageTypeSwitchMap {
  public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType =
      new int[ImageType.values().length];

  static {
    // Each store has its own guard, so a constant missing from the ImageType present at run time
    // leaves only its own slot at 0 and does not fail class initialisation.
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[
              ImageType.WEBP.ordinal()] =
          1;
    } catch (NoSuchFieldError ignored) {

    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[
              ImageType.WEBP_A.ordinal()] =
          2;
    } catch (NoSuchFieldError ignored) {

    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[
              ImageType.ANIMATED_WEBP.ordinal()] =
          3;
    } catch (NoSuchFieldError ignored) {

    }
  }
}
