package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * The trading information screen (TradingInformationBindingInflater builds it): the about card with
 * its expandable text, the empty-state card, the market card's deposit, fee, start, period and
 * amount texts.
 */
class ExchangeItem(
    val rootView: LinearLayout,
    val aboutCard: LinearLayout,
    val aboutText: TextView,
    val cardEmpty: MaterialCardView,
    val depositBottomTextView: AppCompatTextView,
    val depositTopTextView: AppCompatTextView,
    val feeTextView: AppCompatTextView,
    val marketCard: MaterialCardView,
    val toggleArrow: AppCompatImageView,
    val toggleText: TextView,
    val startTextView: AppCompatTextView,
    val chartPeriodTextView: AppCompatTextView,
    val amountTextView: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
