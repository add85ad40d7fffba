/*
 * Binds one currency row of the exchange popup list: it picks an icon by currency kind, shows the
 * system code as the title and passes clicks to the listener.
 */
package app.currency

import adapters.BindingAdapter
import app.support.RememberMeViews
import app.support.loadIconSource
import app.currency.ui.getIcon
import app.draw.ResourceId

import com.jalronex.application.databinding.ItemExchangePopupCurrencyBinding
import com.jalronex.domain.entities.data.currency.Currency

class CurrencyItemDelegate(
    val listener: CurrencyListener,
) : BindingAdapter<ItemExchangePopupCurrencyBinding, Currency>(CurrencyItemInflater, 0) {

    override fun bind(binding: ItemExchangePopupCurrencyBinding, model: Currency) {
        val icon = when (model) {
            is Currency.Crypto -> model.getIcon()
            is Currency.Fiat -> model.countryAlpha2Code?.let {
                val resId = RememberMeViews.getCountryFlagResId(it)
                ResourceId(resId)
            }
        }
        // A fiat currency without a country code has no icon. Clearing the image stops a recycled
        // row from showing the previous currency's icon.
        if (icon != null) {
            binding.imvImage.loadIconSource(icon)
        } else {
            binding.imvImage.setImageDrawable(null)
        }

        binding.tvTitle.text = model.systemCode
        binding.root.setOnClickListener { listener.onClick(model) }
    }
}
