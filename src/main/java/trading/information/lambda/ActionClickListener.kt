package trading.information.lambda

import android.view.View
import android.view.ViewGroup
import app.databinding.ExchangeItem
import app.support.DensityUtils
import trading.information.TradingInformationFragment

/**
 * The project case of trading.information.ActionClickListener that a screen constructs: action 0
 * toggles the trading information's description (that merged listener stays out: its action 2 is
 * the identity-verification SDK's phone field code). Same action number, same body.
 */
class ActionClickListener(
  val owner: Any,
  val extra1: Any,
  val extra2: Any,
  val action: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      else -> {
        val fragment = owner as TradingInformationFragment
        val params = extra1 as ViewGroup.LayoutParams
        val binding = extra2 as ExchangeItem
        // Reads the state before the flip at the end of this branch, so "expanded" here means the
        // click collapses the text.
        if (fragment.descriptionExpanded) {
          // Collapsed text is clipped to a fixed 80dp height. Expanding switches to WRAP_CONTENT.
          params.height = DensityUtils.dpToPxFloat(80).toInt()
          binding.aboutText.layoutParams = params
          binding.toggleText.setText(2131887922)
          binding.toggleArrow.rotation = 0f
        } else {
          params.height = ViewGroup.LayoutParams.WRAP_CONTENT
          binding.aboutText.layoutParams = params
          binding.toggleText.setText(2131887921)
          binding.toggleArrow.rotation = 180f
        }
        fragment.descriptionExpanded = !fragment.descriptionExpanded
      }
    }
  }
}
