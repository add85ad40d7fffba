package app.currency

import androidx.appcompat.widget.AppCompatImageView
import com.jalronex.application.databinding.ItemExchangePopupCurrencyBinding
import com.jalronex.domain.entities.data.currency.Currency

/** The currency row's name for its icon view ([ItemExchangePopupCurrencyBinding.imvImage]). */
internal val ItemExchangePopupCurrencyBinding.iconImage: AppCompatImageView get() = imvImage

/** The currency row's call form of [CurrencyListener.accept]: the tapped currency is handed on. */
internal fun CurrencyListener.onClick(currency: Currency) = accept(currency)
