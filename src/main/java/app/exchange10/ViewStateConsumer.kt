/*
 * Applies one slice of ExchangeProviderState to the binding, chosen by type: 0 and 1 the refresh
 * spinner's state and enabled flag, 2 the button's enabled flag, 3 the toolbar title.
 */
package app.exchange10

import app.databinding.FragmentProviderSelectBinding
import app.events.RefreshState
import app.support2.setToolbarTitle

class ViewStateConsumer(
    private val binding: FragmentProviderSelectBinding,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val isRefreshing = value as Boolean
                binding.swipeRefresh.isRefreshing = isRefreshing
            }
            1 -> {
                val isEnabled = value as Boolean
                binding.swipeRefresh.isEnabled = isEnabled
            }
            2 -> {
                val isEnabled = value as Boolean
                binding.button.isEnabled = isEnabled
            }
            3 -> {
                val title = value as RefreshState
                binding.toolbar.setToolbarTitle(title)
            }
            else -> {
                // Type 4 and any other unlisted number land here; a null string resource leaves
                // the button text unchanged.
                val textRes = value as Int?
                if (textRes != null) {
                    binding.button.setText(textRes)
                }
            }
        }
    }
}
