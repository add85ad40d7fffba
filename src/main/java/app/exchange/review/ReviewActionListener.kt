/*
 * Handles clicks on the review sheet's buttons. Action 0 sends BuyEvent(false) to the host order
 * fragment, and any other value sends BuyEvent(true). Both branches then dismiss the sheet. The
 * host is found the same way as in the sheet's onCancel.
 */
package app.exchange.review

import android.view.View
import app.exchange.order.BuyEvent
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderFragment
import app.dialog.ButtonClickListenerFactory

class ReviewActionListener(
    private val sheet: ExchangeReviewOrderBottomSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val factory = (sheet.parentFragment as? ButtonClickListenerFactory)
                    ?: (sheet.requireActivity() as ButtonClickListenerFactory)
                (factory as ExchangeMarketOrderFragment).onReviewAction(BuyEvent(false))
                // DialogFragment.dismiss does not call onCancel, so the host receives only the
                // event sent just above, not a second BuyEvent(false).
                sheet.dismiss()
            }
            else -> {
                val factory = (sheet.parentFragment as? ButtonClickListenerFactory)
                    ?: (sheet.requireActivity() as ButtonClickListenerFactory)
                (factory as ExchangeMarketOrderFragment).onReviewAction(BuyEvent(true))
                sheet.dismiss()
            }
        }
    }
}
