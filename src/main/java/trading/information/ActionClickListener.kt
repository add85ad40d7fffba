/*
 * Serves several unrelated click behaviours from one listener class, chosen by the action code
 * given at construction. owner, extra1 and extra2 are untyped, and each branch casts them to the
 * types it needs. A caller must therefore pass the matching objects for its action, or the click
 * throws ClassCastException. Codes 0 to 3 have their own branches, and every other code falls into
 * the period-selected branch.
 */
package trading.information

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.coroutine2.TargetHandler as DelegatingHandler
import app.checkout.ui.ComposeLambda
import app.coroutine2.ListPopup
import app.percent.Percentage
import app.state5.PeriodSelectedEvent
import app.support.ChipsGroupUtils
import app.support.DensityUtils
import app.phone.verify.ComposeContentLambda
import app.wallet.ui.PeriodSelectorDelegate
import app.databinding.ExchangeItem
import app.databinding.WalletCardPeriodsBinding
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKitV2
import com.jalronex.application.view.chips.AmountChipsGroup
import com.jalronex.domain.enums.history.HistoryPeriod
import counterparty.TaskRunner
import app.adapter.PeriodAdapter

class ActionClickListener(
  val owner: Any,
  val extra1: Any,
  val extra2: Any,
  val action: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      0 -> {
        // Reads descriptionExpanded before flipping it at the end. Collapsed limits aboutText to
        // 80dp and expanded lets it wrap its content; the toggle text and a 0 or 180 degree arrow
        // follow. Reassigning layoutParams makes the view lay out again with the changed height.
        val fragment = owner as TradingInformationFragment
        val params = extra1 as ViewGroup.LayoutParams
        val binding = extra2 as ExchangeItem
        if (fragment.descriptionExpanded) {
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
      1 -> {
        val container = owner as AmountChipsGroup
        val defaultValue = extra1 as TextView
        val value = extra2 as Percentage
        // Clears the selection across the group before marking the tapped chip, so only that chip
        // is selected when the value is reported.
        ChipsGroupUtils.clearSelection(container)
        ChipsGroupUtils.setChipSelected(defaultValue, true)
        container.onAmountValueClickListener?.invoke(value)
      }
      2 -> PhoneNumberKitV2.a(
          owner as Map<Char, Int?>,
          extra1 as List<Pair<String, Map<Char, String>>>,
          extra2 as PhoneNumberKitV2,
          v,
      )
      3 -> {
        val delegate = owner as PeriodSelectorDelegate
        val binding = extra1 as WalletCardPeriodsBinding
        val view = extra2 as WalletCardPeriodsBinding
        // The arrow animates on every click, but the popup is built only when the selector was not
        // expanded. expanded is flipped afterwards, so clicks alternate between opening and
        // closing.
        delegate.animateArrow(binding.periodContainer, binding.periodArrowImage)
        if (!(delegate.expanded)) {
          val inflater = DelegatingHandler(view.root.context)
          val popup = inflater.target as ListPopup
          // The six periods appear in the popup list in this order.
          val periods =
              listOf(
                  HistoryPeriod.DAY,
                  HistoryPeriod.WEEK,
                  HistoryPeriod.MONTH,
                  HistoryPeriod.QUARTER,
                  HistoryPeriod.HALF_OF_YEAR,
                  HistoryPeriod.YEAR,
              )
          val adapter =
              PeriodAdapter(
                  periods,
                  ComposeLambda(
                      16,
                      ComposeContentLambda(19, delegate),
                      inflater,
                  ),
              )
          popup.binding.recyclerView.adapter = adapter
          inflater.setHeightForItems(DensityUtils.dpToPx(32))
          val contentView = popup.binding.content
          val params = contentView.layoutParams as FrameLayout.LayoutParams
          // Gravity END aligns the popup content to the end edge of its frame.
          params.gravity = Gravity.END
          contentView.layoutParams = params
          // The dismiss handler receives the delegate and the binding, so closing the popup by any
          // means goes through it.
          popup.setOnDismissListener(TaskRunner(19, delegate, view)::invoke)
          popup.showAsDropDown(view.periodContainer)
        }
        delegate.expanded = !(delegate.expanded)
      }
      else -> {
        // Reached for any action value other than 0 to 3. It reports the chosen period to the
        // delegate's listener, then closes the popup the choice came from.
        val delegate = owner as PeriodSelectorDelegate
        val period = extra1 as HistoryPeriod
        val popupSentry = extra2 as ListPopup
        delegate.listener.sendEvent(PeriodSelectedEvent(period))
        popupSentry.dismiss()
      }
    }
  }
}
