/*
 * Applies values pushed to it onto a TradingBinding, with the type code fixed at construction
 * choosing the handler. Code 0 drives iconView's drawable, 1 reacts to keyboard state, and any
 * other code mirrors a query string into searchField.
 */
package app.exchange9

import app.databinding.TradingBinding
import app.keyboard.KeyboardState

class TradingBindingCallback(
    private val binding: TradingBinding,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                when (event) {
                    is Int -> {
                        // The Int is a drawable resource id placed in the end (right) slot; any
                        // other value, including null, removes every compound drawable.
                        binding.iconView.setCompoundDrawablesWithIntrinsicBounds(0, 0, event, 0)
                    }

                    else -> {
                        binding.iconView.setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            1 -> {
                // A closed keyboard drops focus from searchField; other states, or a
                // non-KeyboardState value, leave focus alone.
                if (event as? KeyboardState == KeyboardState.CLOSED) {
                    binding.searchField.clearFocus()
                }
            }

            else -> {
                val query = event as String
                binding.searchField.run {
                    // Text is written only when it differs, so echoing back the query the user
                    // just typed does not replace it.
                    if (text.toString() != query) setText(query)
                    setClearVisibility(query.isNotEmpty())
                }
            }
        }
    }
}
