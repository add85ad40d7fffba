/*
 * Binds one of four kinds of list row: orders, trading pairs, filter buttons and providers. The
 * kind is fixed at construction by which listener overload is called. Each constructor hands
 * BindingAdapter a matching inflater and stores a viewType code plus the listener. bind() switches
 * on that code, casts the binding and item to the types that code expects, fills the views and
 * attaches a click listener that receives this adapter and the bound item. A binding or item of
 * the wrong type for the stored code fails at the cast with ClassCastException.
 */
package app.model

import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import androidx.viewbinding.ViewBinding
import app.adapter.BindingAdapter
import app.currency.CurrencyIcons
import app.currency2.CurrencyFormatter
import app.databinding.ButtonLayoutBinding
import app.databinding.ContentState
import app.databinding.ItemExchangePairBinding
import com.jalronex.application.databinding.ItemProviderSelectProviderBinding as ProviderItemBinding
import app.exchange10.ProviderClickListener
import app.exchange9.ExchangeFilterListener
import app.exchange9.TradingEventCallback
import app.exchange9.TradingPair
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder
import app.list.ExchangeFilterInflater
import app.list.ExchangePairInflater
import app.list.SelectableItem
import app.orders.OrderClickListener
import app.providerselect.ui.Provider as ProviderItem
import app.providerselect.ui.ProviderItemBindingInflater
import app.support.ContextUtils
import app.support.DensityUtils
import app.support.IbanPickerViews
import app.ui.AdapterClickListener
import kotlin.math.roundToInt
import android.view.ViewGroup.MarginLayoutParams

// viewType selects which item layout this adapter binds; listener is the matching callback
class TradingItemAdapter : BindingAdapter {
    /**
     * Fixed per instance: 0 for orders, 1 for pairs, 2 for filters and 3 for providers; bind()
     * sends every code other than 0–2 to the provider branch.
     */
    val viewType: Int
    /**
     * Typed as Any because each constructor stores a different callback type; only the overload
     * that was called tells which type is held.
     */
    val listener: Any

    /**
     * Kotlin picks the overload from the argument's static type, so passing an
     * ExchangeFilterListener yields filter-button rows with viewType 2.
     */
    constructor(listener: ExchangeFilterListener) : super(ExchangeFilterInflater.inflater, 0) {
        viewType = 2
        this.listener = listener
    }

    constructor(onPairClick: TradingEventCallback) : super(ExchangePairInflater.inflater, 0) {
        viewType = 1
        listener = onPairClick
    }

    /**
     * Order rows use TradingOrdersListInflater, which is why branch 0 can cast the binding to
     * ContentState.
     */
    constructor(onItemClicked: OrderClickListener) : super(TradingOrdersListInflater.inflater, 2) {
        viewType = 0
        listener = onItemClicked
    }

    constructor(listener: ProviderClickListener) : super(ProviderItemBindingInflater.inflater, 3) {
        viewType = 3
        this.listener = listener
    }

    override fun bind(binding: ViewBinding, item: Any) {
        when (viewType) {
            0 -> {
                val ordersBinding = binding as ContentState
                val transaction = item as TransactionItem
                val resources = ordersBinding.root.resources
                val resultText = ordersBinding.transactionResultText
                // The result line joins the order's own string resource and a fixed second string
                // resource with a slash, giving text shaped like "A/B".
                resultText.text = resources.getString(transaction.marketOrderResId) + "/" + resources.getString(2131886984)
                val view = ordersBinding.root
                // The text color comes from the item's color resource, resolved against the row's
                // context.
                resultText.setTextColor(ContextCompat.getColor(view.context, transaction.marketOrderResColor))
                ordersBinding.dateText.text = transaction.time
                // filled is a TextResolver, so its text is produced against the row's context at
                // bind time rather than stored as a plain string.
                ordersBinding.filledText.text = transaction.filled.resolveText(view.context)
                ordersBinding.rateText.text = transaction.rate
                ordersBinding.sellValueText.text = transaction.sellValue
                ordersBinding.sellCurrencyText.text = transaction.sellCurrency
                ordersBinding.buyValueText.text = transaction.buyValue
                ordersBinding.buyCurrencyText.text = transaction.buyCurrency
                // The whole card is clickable, and the listener receives this adapter and the
                // bound transaction.
                view.setOnClickListener(AdapterClickListener(2, this, transaction))
            }
            1 -> {
                val pairBinding = binding as ItemExchangePairBinding
                val pair = item as TradingPair
                IbanPickerViews.loadIconSource(pairBinding.image, CurrencyIcons.iconSource(pair.currencyCode))
                pairBinding.nameText.text = pair.title
                pairBinding.priceText.text = CurrencyFormatter.format(pair.price, 6, false)
                // The numeric change only chooses the tint; the visible text is the precomputed
                // percentChange string.
                val change = pair.change
                val percentText = pairBinding.percentText
                percentText.text = pair.percentChange
                // Rising, falling and unchanged pairs get different tints
                val colorRes = if (change > 0.0) 2131100465 else if (change < 0.0) 2131100567 else 2131099843
                percentText.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(percentText.context, colorRes))
                pairBinding.root.setOnClickListener(AdapterClickListener(23, this, pair))
            }
            2 -> {
                val filterBinding = binding as ButtonLayoutBinding
                val filter = item as SelectableItem
                val root = filterBinding.root
                val button = filterBinding.button
                val context0 = root.context
                // Two badge drawables are built on every bind and differ only in color and tint:
                // date is the unselected background and notification the selected one.
                val defaultBuilder = BadgeDrawableBuilder(context0)
                defaultBuilder.mode = FillBorder(null, null)
                defaultBuilder.setColor(2131100761)
                defaultBuilder.setDrawable(2131231422)
                defaultBuilder.setTint(2131100762)
                defaultBuilder.scale = 5.0f
                defaultBuilder.radius = context0.resources.getDimension(2131166000)
                val date = defaultBuilder.build()
                val context1 = filterBinding.root.context
                val selectedBuilder = BadgeDrawableBuilder(context1)
                selectedBuilder.mode = FillBorder(null, null)
                selectedBuilder.setColor(2131099855)
                selectedBuilder.setDrawable(2131231422)
                selectedBuilder.setTint(2131099861)
                selectedBuilder.scale = 5.0f
                selectedBuilder.radius = context1.resources.getDimension(2131166000)
                val notification = selectedBuilder.build()
                // filter.selected decides which of the two becomes the button background at bind
                // time.
                if (filter.selected) {
                    button.background = notification
                } else {
                    button.background = date
                }
                // Maps the filter type's ordinal to a label string; ordinals 0–4 each have a
                // label, and any other ordinal throws NoWhenBranchMatchedException.
                val text: Int = when (filter.type.ordinal) {
                    0 -> 2131886976
                    1 -> 2131886977
                    2 -> 2131886980
                    3 -> 2131886978
                    4 -> 2131886979
                    else -> throw NoWhenBranchMatchedException()
                }
                button.setText(text)
                // The click listener is given the binding, the selected-state drawable, this
                // adapter and the filter.
                button.setOnClickListener(FilterClickListener(filterBinding, notification, this, filter, 1))
            }
            else -> {
                val providerBinding = binding as ProviderItemBinding
                val provider = item as ProviderItem
                val root = providerBinding.root
                val receiveCurrencyIcon = providerBinding.receiveCurrencyIcon
                val sellCurrencyIcon = providerBinding.sellCurrencyIcon
                val context = root.context
                val container = providerBinding.container
                // Selection changes both the drawable and its tint for the card container.
                val background = if (provider.selected) {
                    ContextUtils.getTintedDrawable(context, 2131230919, 2131100532)
                } else {
                    ContextUtils.getTintedDrawable(context, 2131230913, 2131100761)
                }
                container.background = background
                providerBinding.logoImage.setImageResource(provider.logoId)
                providerBinding.nameText.text = provider.name.resolveText(context)
                val labelText = providerBinding.labelText
                val label = provider.label
                // Without a label, the text and background are cleared and the view is hidden
                // (GONE); with one, it becomes VISIBLE.
                if (label != null) {
                    val builder = BadgeDrawableBuilder(labelText.context)
                    builder.mode = FillBorder(null, null)
                    builder.radius = DensityUtils.dpToPx(12)
                    // Ordinals 0 and 1 each set their own text, color, drawable and tint; any
                    // other ordinal throws.
                    when (label.ordinal) {
                        0 -> {
                            labelText.setText(2131887033)
                            builder.setColor(2131099689)
                            builder.setDrawable(2131231424)
                            builder.setTint(2131099696)
                        }
                        1 -> {
                            labelText.setText(2131887034)
                            builder.setColor(2131099855)
                            builder.setDrawable(2131231422)
                            builder.setTint(2131099860)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    labelText.background = builder.build()
                    labelText.visibility = View.VISIBLE
                } else {
                    labelText.text = null
                    labelText.background = null
                    labelText.visibility = View.GONE
                }
                providerBinding.processingTimeText.text = provider.processingTime
                val sellCurrencyIconId = provider.sellCurrencyIconId
                // A null icon id clears the image instead of leaving whatever drawable the view
                // held before; the receive icon below follows the same rule.
                if (sellCurrencyIconId != null) {
                    sellCurrencyIcon.setImageResource(sellCurrencyIconId)
                } else {
                    sellCurrencyIcon.setImageDrawable(null)
                }
                providerBinding.sellCurrencyNameText.text = provider.sellCurrencyName
                providerBinding.sellCurrencyAmountText.text = provider.sellCurrencyAmount
                val receiveCurrencyIconId = provider.receiveCurrencyIconId
                if (receiveCurrencyIconId != null) {
                    receiveCurrencyIcon.setImageResource(receiveCurrencyIconId)
                } else {
                    receiveCurrencyIcon.setImageDrawable(null)
                }
                providerBinding.receiveCurrencyNameText.text = provider.receiveCurrencyName
                providerBinding.receiveCurrencyAmountText.text = provider.receiveCurrencyAmount
                val paymentMethodsContainer = providerBinding.paymentMethodsContainer
                val iconIds = provider.paymentMethodIconIds
                val containerContext = paymentMethodsContainer.context
                // Each payment icon is sized 35×24 dp, converted to pixels and rounded, and gets a
                // 4 dp end margin.
                val width = DensityUtils.dpToPx(35).roundToInt()
                val height = DensityUtils.dpToPx(24).roundToInt()
                val params: ViewGroup.MarginLayoutParams = MarginLayoutParams(width, height)
                params.marginEnd = DensityUtils.dpToPx(4).roundToInt()
                // Existing children are removed first, so after a rebind the container holds
                // exactly one icon per id, in list order; an empty list leaves it empty.
                paymentMethodsContainer.removeAllViews()
                for (iconId in iconIds) {
                    val icon = AppCompatImageView(containerContext, null)
                    icon.setImageResource(iconId)
                    paymentMethodsContainer.addView(icon, params)
                }
                providerBinding.bottomDivider.visibility = if (provider.isBottomDividerVisible) View.VISIBLE else View.GONE
                // Clicks are taken on the container rather than the root, and the listener
                // receives the bound provider.
                container.setOnClickListener(AdapterClickListener(24, this, provider))
            }
        }
    }
}
