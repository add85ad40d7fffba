/*
 * Shows a flag or icon, a code label and an optional arrow for a phone prefix or a currency.
 * Callers fill it through one of the data setters, pick a background with setBackgroundMode and
 * toggle the arrow with setIsArrowVisible. setMode replaces only the label text with a
 * placeholder. Each data setter sets the label colour to carbon_400.
 */
package app.ui.currency

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import app.currency.ui.getIcon
import app.input.ui.KeyboardMode
import app.support.getCountryFlagResId
import app.support.loadIconSource
import app.support.setTextColorRes
import app.support.tintedDrawable
import app.R

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.phone.PhoneData

/**
 * attrs may be null (InputFieldView builds its picker in code). flagImage, label and arrowImage
 * are lateinit, so they must be assigned before any setter runs, or the setter throws.
 */
class CurrencyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    lateinit var flagImage: AppCompatImageView
    lateinit var label: AppCompatTextView
    lateinit var arrowImage: AppCompatImageView

    fun setPhoneData(phoneData: PhoneData) {
        flagImage.setImageResource(phoneData.countryCode.getCountryFlagResId())
        label.setText("+${phoneData.callingCode}")
        label.setTextColorRes(R.color.carbon_400)
    }

    fun setCurrencyData(currency: Currency.Fiat) {
        // A fiat currency without an alpha-2 country code leaves the previous flag image in place
        // rather than clearing it.
        when (val countryCode = currency.countryAlpha2Code) {
            null -> Unit
            else -> flagImage.setImageResource(countryCode.getCountryFlagResId())
        }
        label.setText(currency.code.value)
        label.setTextColorRes(R.color.carbon_400)
    }

    fun setCryptoCurrencyData(currency: Currency.Crypto) {
        flagImage.loadIconSource(currency.getIcon())
        // Crypto labels use code.name, while fiat labels use code.value.
        label.text = currency.code.name
        label.setTextColorRes(R.color.carbon_400)
    }

    /**
     * Routes Fiat and Crypto to their own setters, so the flag comes from a country code for fiat
     * and from an icon source for crypto.
     */
    fun setCurrency(currency: Currency) {
        when (currency) {
            is Currency.Fiat -> setCurrencyData(currency)
            is Currency.Crypto -> setCryptoCurrencyData(currency)
        }
    }

    fun setBackgroundMode(mode: CurrencyBackgroundMode) {
        val backgroundDrawable = when (mode) {
            CurrencyBackgroundMode.NONE -> null
            CurrencyBackgroundMode.ACTIVE -> context.tintedDrawable(
                R.drawable.background_18_with_layers_rounded_corner,
                R.color.carbon_100
            )
            CurrencyBackgroundMode.FAVORITE -> context.tintedDrawable(
                R.drawable.background_18_with_layers_rounded_corner,
                R.color.carbon_900
            )
            // FAVORITE_ACTIVE is the only mode that uses the circle shape instead of the layered
            // rounded-corner background.
            CurrencyBackgroundMode.FAVORITE_ACTIVE -> context.tintedDrawable(
                R.drawable.background_circle,
                R.color.carbon_400
            )
            CurrencyBackgroundMode.DISABLED -> context.tintedDrawable(
                R.drawable.background_18_with_layers_rounded_corner,
                R.color.carbon_200
            )
        }
        // NONE assigns null, which removes any earlier background.
        background = backgroundDrawable
    }

    fun setIsArrowVisible(isVisible: Boolean) {
        arrowImage.isVisible = isVisible
    }

    /**
     * Only the label text changes; the flag, arrow, background and colour stay as the last setters
     * left them. For example, PHONE shows +00, AMOUNT shows ABC, and every other mode clears the
     * label.
     */
    fun setMode(mode: KeyboardMode) {
        label.text = when (mode) {
            KeyboardMode.PHONE -> "+00"
            KeyboardMode.DEFAULT,
            KeyboardMode.EMAIL,
            KeyboardMode.PASSWORD,
            KeyboardMode.PASSWORD_VISIBLE,
            KeyboardMode.LEFT_HINT,
            KeyboardMode.BIG_HINT,
            KeyboardMode.HINT, -> ""

            KeyboardMode.AMOUNT -> "ABC"
        }
    }

}
