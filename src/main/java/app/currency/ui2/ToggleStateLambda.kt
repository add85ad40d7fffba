/*
 * Packages a no-argument action that negates a boolean state and then sets a flag on a
 * constraint-set owner to true. File-level suppressions let it compile against library members
 * outside normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.currency.ui2

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.runtime.MutableState

/** Flips [state] and marks [owner] as changed. */
public class ToggleStateLambda(
  val state: MutableState<Boolean>,
  val owner: ConstraintSetForInlineDsl,
  val variant: Int,
) : Function0<Unit> {
  /**
   * Every branch does the same two steps in the same order, so variant is ignored. Each call reads
   * the current value and writes its negation, so two calls in a row restore the original.
   */
  override fun invoke(): Unit =
      when (variant) {
        1 -> run {
          state.setValue(!state.value)
          // The flag is set to true on every call and never cleared here, whichever way the state
          // flipped.
          owner.d = true
        }
        2 -> run {
          state.setValue(!state.value)
          owner.d = true
        }
        3 -> run {
          state.setValue(!state.value)
          owner.d = true
        }
        4 -> run {
          state.setValue(!state.value)
          owner.d = true
        }
        5 -> run {
          state.setValue(!state.value)
          owner.d = true
        }
        6 -> run {
          state.setValue(!state.value)
          owner.d = true
        }
        else -> run {
          state.setValue(!state.value)
          owner.d = true
        }
      }
}
