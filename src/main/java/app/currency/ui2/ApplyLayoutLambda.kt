/*
 * Wraps a placement step as a function value: when invoked with a placement scope, it passes that
 * scope together with the stored references and output map to one call on layoutSet. The
 * file-level suppressions let it compile against library members outside normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.currency.ui2

import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Placeable.PlacementScope

/** Hands the placement scope, the references and the output map to [layoutSet]. */
public class ApplyLayoutLambda(
  val layoutSet: Measurer,
  val references: List<Any>,
  val outputMap: LinkedHashMap<Any, Any>,
  val variant: Int,
) : Function1<PlacementScope, Unit> {
  /**
   * All seven branches make the identical call, so variant never changes the result, and any
   * value, including those outside 1 to 6, reaches that same call.
   */
  override fun invoke(measure: PlacementScope): Unit =
      when (variant) {
        1 -> layoutSet.e(measure, references, outputMap)
        2 -> layoutSet.e(measure, references, outputMap)
        3 -> layoutSet.e(measure, references, outputMap)
        4 -> layoutSet.e(measure, references, outputMap)
        5 -> layoutSet.e(measure, references, outputMap)
        6 -> layoutSet.e(measure, references, outputMap)
        else -> layoutSet.e(measure, references, outputMap)
      }
}
