/*
 * Shows a bottom sheet that summarizes a pending exchange order and reports the user's decision
 * back to the hosting order screen. onViewCreated reads a ReviewParam from the fragment arguments
 * and fills the views with amounts, currency codes, fee, pair and a type label coloured by
 * OrderType. It then attaches a ReviewActionListener to both the close and confirm buttons.
 * Cancelling the dialog sends BuyEvent(false) through onReviewAction, the same signal the close
 * button sends.
 */
package app.exchange.review

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.R
import app.databinding.BottomSheetReviewOrderBinding
import app.exchange.order.BuyEvent
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderFragment
import app.dialog.ButtonClickListenerFactory
import app.currency.ui.getCoinImages
import app.exchange.order.OrderType
import com.ixrevan.sns.internal.core.common.TextFormatter
import app.sheet2.BaseBottomSheetFragment
import app.support.ColorResolver as UiUtils
import com.jalronex.application.view.button.AppButton

class ExchangeReviewOrderBottomSheet :
    BaseBottomSheetFragment(
        ReviewOrderBindingInflater.inflater
    ) {
    /**
     * The host is looked up first as the parent fragment and only then as the activity, and the
     * result is handed BuyEvent(false) so the order screen learns the review was abandoned.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val factory = (parentFragment as? ButtonClickListenerFactory) ?: (requireActivity() as ButtonClickListenerFactory)
        (factory as ExchangeMarketOrderFragment).onReviewAction(BuyEvent(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments Bundle was set, and the value under PARAM_KEY
        // must be a ReviewParam or the cast fails.
        val args = requireArguments()
        val param = args.getSerializable(PARAM_KEY) as ReviewParam
        val currencyFrom = param.currencyFrom

        val feePercent = param.feePercent
        val amountFrom = param.amountFrom
        val amountTo = param.amountTo
        val currencyTo = param.currencyTo

        val pairText = param.pairText
        val orderType = param.type
        val buttonColorStyle = param.buttonColorSource
        val buttonTextStyle = param.buttonTextColorSource

        // Determine localized type text resource
        val typeTextRes = when (orderType) {
            OrderType.BUY -> 2131886469
            OrderType.SELL -> 2131887797
        }

        // Determine color for type text based on order type
        val typeColorRes = when (orderType) {
            OrderType.BUY -> 2131100606
            OrderType.SELL -> 2131100607
        }

        // Determine status text
        val statusText = TextFormatter.toTitleCase(getString(R.string.review_order_title))
        // Prepare subtitle
        val amountFromSubtitle = TextFormatter.toTitleCase(getString(2131887060))

        // The cast matches the inflater passed to the superclass constructor, which produces a
        // BottomSheetReviewOrderBinding.
        val binding = this.binding!! as BottomSheetReviewOrderBinding

        // Setup UI components
        val reviewOrderPerUnit = resources.getString(2131886984)
        val tvStatus: TextView = binding.statusText
        val btnConfirm: AppButton = binding.confirmButton
        val tvType: TextView = binding.typeText

        // Bind values
        tvStatus.text = statusText
        binding.subtitleText.text = amountFromSubtitle
        binding.feePercentText.text = feePercent
        binding.amountFromText.text = amountFrom
        binding.currencyFromText.text = currencyFrom.systemCode
        // The target amount is shown as an approximation with its currency code appended; for
        // example amountTo "12.5" and code "USD" give "≈ 12.5 USD".
        binding.amountToText.text = "≈ $amountTo ${currencyTo.systemCode}"
        // The label joins the localized type string and the per-unit string with a slash, with no
        // spaces.
        tvType.text = "${getString(typeTextRes)}/$reviewOrderPerUnit"
        // typeColorRes is a resource id, so it is resolved against the context first, because
        // setTextColor takes a colour value rather than an id.
        tvType.setTextColor(UiUtils.resolveColor(requireContext(), typeColorRes))
        binding.pairText.text = pairText

        // Set click listeners
        binding.closeButton.setOnClickListener(
            ReviewActionListener(
                this,
                0
            )
        )
        btnConfirm.setBackgroundColorSource(buttonColorStyle, buttonTextStyle)
        // The listener treats 0 as decline and every other value as confirm, so 1 here takes the
        // confirm branch.
        btnConfirm.setOnClickListener(
            ReviewActionListener(
                this,
                1
            )
        )

        // Load currency icon
        binding.coinImage.setImageAsset(currencyFrom.getCoinImages())
    }

    companion object {
        /**
         * The ReviewParam must be stored in the arguments Bundle under this key for onViewCreated
         * to find it.
         */
        private const val PARAM_KEY = "REVIEW_PARAM"
    }
}
