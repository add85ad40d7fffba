package app.enummap

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.navigation2.StateFragment
import app.keyboard.TextResolver
import app.util.callback.Callback
import effects.UiEvent
import app.state.BaseState

abstract class StakingBaseFragment<S : BaseState, E : UiEvent> : StateFragment<S, E>() {

  var filterText: String = ""

  lateinit var callbacks: Callback

  /** The call form of the filterText setter that the staking screens use. */
  @JvmName("putFilterText")
  fun setFilterText(text: String) {
    filterText = text
  }

  /** The toolbar title a screen gives itself; StakingActivity shows it for the period details. */
  var title: String = ""

  /** Sets the screen's own toolbar title and has the host refresh its toolbar (finish2). */
  fun setToolbarTitle(text: String) {
    title = text
    callbacks.finish2()
  }

  /** The call form of the callbacks getter; throws before onAttach has set them. */
  @JvmName("callbacksOf")
  fun getCallbacks(): Callback = callbacks

  /** The text of a resolver (a string resource with its arguments, or plain text) in this screen's context. */
  fun resolveText(text: TextResolver): String = text.resolveText(requireContext())

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Prefers the parent fragment, then the activity. If neither implements Callback, attach fails
    // with ClassCastException.
    callbacks = (parentFragment as? Callback ?: requireActivity()) as Callback
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    // Runs before super.onViewCreated.
    callbacks.finish2()
    super.onViewCreated(view, bundle)
  }
}
