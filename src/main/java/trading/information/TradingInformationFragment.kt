/*
 * Shows the trading information screen with its description toggle wired and only the empty card
 * visible.
 */
package trading.information

import trading.information.lambda.ActionClickListener
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.navigation2.BaseBindingFragment
import app.databinding.ExchangeItem

class TradingInformationFragment :
    BaseBindingFragment(TradingInformationBindingInflater) {
  override val binding: ExchangeItem get() = super.binding as ExchangeItem

  /**
   * Starts false, so the first toggle click expands the description; the action-0 click listener
   * reads and flips it.
   */
  var descriptionExpanded = false

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding
    // The same params object goes to the listener and is changed on every click.
    val params = binding.aboutText.layoutParams
    binding.toggleText.setOnClickListener(ActionClickListener(this, params, binding, 0))
    binding.cardEmpty.visibility = View.VISIBLE
    binding.aboutCard.isVisible = false
    binding.marketCard.isVisible = false
  }
}
