/*
 * Wraps a semantics step as a function value that, on invoke, passes the receiver and layoutSet to
 * a single helper call through the m alias.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.currency.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import app.currency.ui2.DesignInfoSemantics as m

/** Binds [layoutSet] to the given receiver. */
public class BindLayoutLambda(
  val layoutSet: Measurer,
  val variant: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Every branch is identical, so variant is only stored and never changes what runs.
   */
  override fun invoke(measure: SemanticsPropertyReceiver): Unit =
      when (variant) {
        1 -> m.a(measure, layoutSet)
        2 -> m.a(measure, layoutSet)
        3 -> m.a(measure, layoutSet)
        4 -> m.a(measure, layoutSet)
        5 -> m.a(measure, layoutSet)
        6 -> m.a(measure, layoutSet)
        else -> m.a(measure, layoutSet)
      }
}
