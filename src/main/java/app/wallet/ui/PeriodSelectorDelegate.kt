/*
 * Binds a Period model into the expandable period selector card and toggles the card between
 * collapsed and expanded. The drawables and tints for both states are resolved once from the
 * context when the delegate is built. The single expanded flag is shared by every bind of this
 * delegate. A click flips the flag, reports the new state to the fragment through
 * onPeriodSelectClick, then restyles the card and rotates the arrow.
 */
package app.wallet.ui

import adapter.BindingAdapter
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletCardPeriodsBinding
import com.jalronex.domain.enums.history.HistoryPeriod
import app.support.resolveColor
import app.support.tintedDrawable
import app.state5.Period
import app.state5.WalletCardFragment

class PeriodSelectorDelegate(
    context: Context,
    val listener: WalletCardFragment
) : BindingAdapter<ItemWalletCardPeriodsBinding, Period>(
    WalletCardPeriodsInflater.walletCardPeriods,
    5
) {
    
    val activeBackground =
        context.tintedDrawable(R.drawable.background_expandable_card_menu, 2131100761)
    
    val inactiveBackground =
        context.getDrawable(R.drawable.background_expandable_card)
    
    val activeTint = context.resolveColor(2131100763)
    
    val inactiveTint = context.getColor(2131099860)
    
    var expanded = false
    
    override fun bind(
        binding: ItemWalletCardPeriodsBinding,
        model: Period
    ) {
        with(binding) {
            titleLabel.setText(model.titleStringId)
            
            // The when is used as an expression over HistoryPeriod, so each constant maps to a
            // short code, for example WEEK to 7D.
            periodLabel.text = when (model.historyPeriod) {
                HistoryPeriod.DAY -> "24H"
                HistoryPeriod.WEEK -> "7D"
                HistoryPeriod.MONTH -> "1M"
                HistoryPeriod.QUARTER -> "3M"
                HistoryPeriod.HALF_OF_YEAR -> "6M"
                HistoryPeriod.YEAR -> "1Y"
                HistoryPeriod.FIVE_YEARS -> "5Y"
            }
            
            // Rebinding applies the stored flag, so the card's background matches the current
            // state after the view is bound again.
            container.background = if (expanded) activeBackground else inactiveBackground
            
            container.setOnClickListener {
                // The flag is flipped before the listener call and the restyle, so both see the
                // new state.
                expanded = !expanded
                listener.onPeriodSelectClick(expanded)
                animateArrow(container, ivExpand)
            }
        }
    }
    
    // Applies the background and arrow tint of the current state and rotates the arrow.
    fun animateArrow(container: ViewGroup, imageView: ImageView) {
        container.background = if (expanded) activeBackground else inactiveBackground
        val tint = if (expanded) activeTint else inactiveTint
        imageView.background?.setTint(tint)
        
        imageView.apply {
            // Expanding ends the arrow at 0 degrees and collapsing ends it at 180, over 300
            // milliseconds.
            val start = if (expanded) 180f else 0f
            val end = if (expanded) 0f else 180f
            animate()
                .rotationBy(start)
                .rotation(end)
                .setDuration(300)
                .start()
        }
    }
}
