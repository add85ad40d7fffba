/*
 * Describes a font loaded from a resource ID as a value: equality and hashing cover all four
 * fields, and toString names the style code.
 */
package font

import androidx.compose.ui.text.font.FontVariation.Settings as FontVariationSettings
import androidx.compose.ui.text.font.FontWeight

class ResourceFont(
  val resId: Int,
  val weight: FontWeight,
  val style: Int,
  val variationSettings: FontVariationSettings
) {
  override fun equals(other: Any?): Boolean {
    return other is ResourceFont &&
      resId == other.resId &&
      weight == other.weight &&
      style == other.style &&
      variationSettings == other.variationSettings
  }

  override fun hashCode(): Int {
    // The hash mixes in every field that equals compares, using the weight's number, plus a
    // constant 0 for a loading strategy that has no field.
    var result = resId
    result = 31 * result + weight.weight
    result = 31 * result + style
    // loading strategy (always Blocking)
    result = 31 * result + 0
    result = 31 * result + variationSettings.settings.hashCode()
    return result
  }

  override fun toString(): String {
    val styleString =
      when (style) {
        0 -> "Normal"
        1 -> "Italic"
        else -> "Invalid"
      }
    return "ResourceFont(resId=$resId, weight=$weight, style=$styleString, loadingStrategy=Blocking)"
  }
}
