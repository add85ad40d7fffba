/*
 * Builds an ItemExchangePairBinding for R.layout.item_exchange_pair. It inflates the layout
 * without attaching, adds it to the parent only on request, and then looks up the icon and three
 * text views by id. Each lookup throws at once with the missing id's resource name, so a broken
 * layout surfaces on the first inflation.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.jalronex.application.R
import app.databinding.ItemExchangePairBinding
import common.findChildById

internal class ExchangePairInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemExchangePairBinding {
    /**
     * One shared instance is enough, as the inflater keeps no state.
     */
    companion object {
        val inflater = ExchangePairInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemExchangePairBinding {
        val root = layoutInflater.inflate(
            R.layout.item_exchange_pair, parent, false
        )
        // With attachToParent true and a null parent, the !! throws NullPointerException.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Lookups run in order, so only the first missing view is reported.
        val iconTo = root.findChildById<AppCompatImageView>(R.id.iconTo)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.iconTo)}"
            )
        val tradingPairCoinFrom = root.findChildById<AppCompatTextView>(R.id.textTradingPairCoinFrom)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.textTradingPairCoinFrom)}"
            )
        val tradingPairCoinTo = root.findChildById<AppCompatTextView>(R.id.textTradingPairCoinTo)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.textTradingPairCoinTo)}"
            )
        val tradingPairRate = root.findChildById<AppCompatTextView>(R.id.textTradingPairRate)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.textTradingPairRate)}"
            )
        // The root must be a MaterialCardView, or the cast throws ClassCastException.
        return ItemExchangePairBinding(
            root = root as MaterialCardView,
            iconTo = iconTo,
            tradingPairCoinFrom = tradingPairCoinFrom,
            tradingPairCoinTo = tradingPairCoinTo,
            tradingPairRate = tradingPairRate
        )
    }
}
