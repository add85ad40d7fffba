/*
 * Wraps an amount text field in a compound view inflated from amount_input. It is set up once from
 * XML attributes, then updated through setters for currency, error, footer, rate text and
 * percentage chips. The constructor inflates and binds the layout before reading attributes, so
 * every setter can rely on binding being ready. setAmountState is the path for text updates from
 * code: it detaches the watchers held in pendingWatchers around the change, so any watcher that
 * must stay silent has to be in that set.
 */
package com.jalronex.application.view

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.currency.ui.getIcon
import app.databinding.AmountInputBinding
import app.percent.Percentage
import app.support.loadIconSource
import app.support.px
import android.view.View
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency

class AppAmountEditLayout(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

  val binding: AmountInputBinding
  /**
   * Watchers detached during setAmountState and reattached afterwards; a watcher on amountEdit
   * that is missing from this set still fires on those updates.
   */
  val pendingWatchers = mutableSetOf<TextWatcher>()

  init {
    // Inflating with this as the attached root adds the children to this layout, which is what
    // lets bind(this) find them on the next line.
    LayoutInflater.from(context).inflate(R.layout.amount_input, this)
    binding = AmountInputBinding.bind(this)

    // Default style attribute and resource are both 0, so values come only from XML attributes and
    // the theme; the numeric indexes below are positions in the AppAmountEditLayout styleable
    // array.
    context.obtainStyledAttributes(
      attributeSet,
      R.styleable.AppAmountEditLayout,
      0,
      0,
    ).apply {
      val labelText = getString(7)
      val hintText = getString(4)
      val initialValue = getString(0)
      val showChips = getBoolean(5, false)
      val showFooter = getBoolean(6, false)

      val footerTitle = getString(2)
      val footerValue = getString(3)

      binding.apply {
        titleText.text = labelText
        amountChipsGroup.isVisible = showChips
        amountEdit.apply {
          setText(initialValue)
          setHint(hintText)
          // Swaps inputContainer's background resource each time the field gains or loses focus.
          onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> binding.inputContainer.setBackgroundResource(if (hasFocus) 2131230920 else 2131230919) }
        }

        // One flag controls both footer views; their texts are set even when hidden, so showing
        // them later needs no refill.
        footerTitleText.isVisible = showFooter
        footerTitleText.text = footerTitle

        footerValueText.isVisible = showFooter
        footerValueText.text = footerValue
      }
      // A TypedArray must be recycled and can't be read afterwards, so this stays after every
      // read.
      recycle()
    }
  }

  fun getAmountEdit(): AppCompatEditText = binding.amountEdit

  fun setCurrency(currency: Currency.Fiat) {
    binding.apply {
      currencyIcon.loadIconSource(currency.getIcon())
      currencyCode.text = currency.code.value
    }
  }

  fun setCryptoCurrency(cryptoCurrency: Currency.Crypto) {
    binding.apply {
      currencyIcon.loadIconSource(cryptoCurrency.getIcon())
      currencyCode.text = cryptoCurrency.code.name
    }
  }

  fun setError(error: CharSequence?) {
    binding.apply {
      errorText.text = error
      // Null, empty or whitespace-only errors hide the label; for example " " clears the visible
      // error.
      errorText.isVisible = !error.isNullOrBlank()
    }
  }

  fun setFooterValue(text: CharSequence?) {
    binding.footerValueText.text = text
  }

  fun setOnChipClickListener(listener: (Percentage) -> Unit) {
    binding.amountChipsGroup.onAmountValueClickListener = listener
  }

  fun setRateAmount(text: CharSequence?) {
    val hidden = text.isNullOrBlank()

    binding.apply {
      val editText: AppCompatEditText = amountEdit
      rateText.text = text
      rateText.isVisible = !hidden
      // Without rate text the field has no top or bottom padding; with it, 8 on top and 26 below
      // (both passed through px), keeping 16 on the right in both cases.
      if (hidden) {
        editText.setPadding(
          0.px,
          0.px,
          16.px,
          0.px,
        )
      } else {
        editText.setPadding(
          0.px,
          8.px,
          16.px,
          26.px,
        )
      }
    }
  }

  fun setSelectedChip(amountValue: Percentage?) {
    binding.amountChipsGroup.setSelected(amountValue)
  }

  /**
   * Replaces the amount text without notifying the registered text watchers.
   */
  fun setAmountState(text: CharSequence?) {
    binding.amountEdit.apply edit@{
      // TextUtils.equals treats two nulls or equal contents as equal, so an unchanged value
      // returns here without moving the cursor or touching watchers.
      if (TextUtils.equals(text, this.text)) {
        return@edit
      }
      pendingWatchers.forEach { removeTextChangedListener(it) }
      setText(text)
      // Puts the cursor after the new text; null text gives position 0.
      setSelection(text?.length ?: 0)
      pendingWatchers.forEach { addTextChangedListener(it) }
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
