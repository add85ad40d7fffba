/*
 * Shows a review of a pending swap in a bottom sheet. It reads a SwapReviewParam from the fragment
 * arguments and fills the bound views with its amounts, codes, fee and pair text. The close button
 * dismisses the sheet, and confirming is delegated to a DialogClickListener with code 1.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.currency.ui.getCoinImages
import app.databinding.BottomSheetSwapRreviewBinding
import app.sheet2.BaseBottomSheetFragment

class SwapReviewOrderBottomSheet : BaseBottomSheetFragment(SwapReviewBindingInflater) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the sheet was created without arguments. The cast fails
        // unless "REVIEW_PARAM" holds a SwapReviewParam.
        val param = requireArguments().getSerializable("REVIEW_PARAM") as SwapReviewParam
        val currencyTo = param.currencyTo
        (binding as BottomSheetSwapRreviewBinding).apply {
            feesValueText.text = param.feePercent
            usdValueText.text = param.amountFrom
            stylesText.text = param.currencyFrom.systemCode
            // With amountTo "12.5" and a code "ABC", this shows "≈ 12.5 ABC".
            amountToText.text = "\u2248 ${param.amountTo} ${currencyTo.systemCode}"
            pairValueText.text = param.pairText
            closeImageView.setOnClickListener { single: View? ->
                dismiss()
            }
            confirmButtonView.setOnClickListener { singl: View? ->
                DialogClickListener(this@SwapReviewOrderBottomSheet, 1).onClick(singl)
            }
            coinImageView.setImageAsset(currencyTo.getCoinImages())
        }
    }

}
