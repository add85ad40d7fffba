package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * One trading pair row (ExchangePairInflater builds it): the icon of the pair's second coin, the
 * two coins' texts and the pair's rate.
 */
class ItemExchangePairBinding(
    val root: MaterialCardView,
    val iconTo: AppCompatImageView,
    val tradingPairCoinFrom: AppCompatTextView,
    val tradingPairCoinTo: AppCompatTextView,
    val tradingPairRate: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = root
}
