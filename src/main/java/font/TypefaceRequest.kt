/*
 * Holds the inputs of a typeface lookup (family, weight, style, synthesis and a resource loader
 * cache key) and compares, hashes and prints them as one value.
 */
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class TypefaceRequest(
  val fontFamily: FontFamily?,
  val fontWeight: FontWeight,
  val fontStyle: Int,
  val fontSynthesis: Int,
  val resourceLoaderCacheKey: Any?
) {
  /**
   * Two requests are equal only if all five fields are equal; the family and the cache key are
   * compared with equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TypefaceRequest) return false

    if (fontFamily != other.fontFamily) return false
    if (fontWeight != other.fontWeight) return false
    if (fontStyle != other.fontStyle) return false
    if (fontSynthesis != other.fontSynthesis) return false
    if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

    return true
  }

  override fun hashCode(): Int {
    // A null family or null cache key contributes 0 to the hash, and the weight contributes its
    // number, so equal requests hash alike.
    var result = fontFamily?.hashCode() ?: 0
    result = 31 * result + fontWeight.weight
    result = 31 * result + fontStyle
    result = 31 * result + fontSynthesis
    result = 31 * result + resourceLoaderCacheKey.hashCode()
    return result
  }

  override fun toString(): String {
    val styleName =
      when (fontStyle) {
        0 -> "Normal"
        1 -> "Italic"
        else -> "Invalid"
      }

    // Any synthesis or style code outside the listed ones prints as Invalid instead of failing.
    val synthesisName =
      when (fontSynthesis) {
        0 -> "None"
        1 -> "Weight"
        2 -> "Style"
        65535 -> "All"
        else -> "Invalid"
      }

    return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, fontStyle=$styleName, fontSynthesis=$synthesisName, resourceLoaderCacheKey=$resourceLoaderCacheKey)"
  }
}
