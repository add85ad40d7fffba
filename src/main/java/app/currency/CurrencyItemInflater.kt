/*
 * Builds the currency row binding by hand. It inflates the row layout, attaches it if asked, and
 * looks up the image and title views, throwing as soon as one is missing.
 */
package app.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.jalronex.application.R
import com.jalronex.application.databinding.ItemExchangePopupCurrencyBinding

import common.findChildById

object CurrencyItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemExchangePopupCurrencyBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemExchangePopupCurrencyBinding {
        // Inflating with attach false keeps the layout root as the value used below, and attaching
        // is done through addView. A null parent with attachToParent true throws.
        val root = inflater.inflate(R.layout.item_exchange_popup_currency, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // The exception message carries the resource name of the missing id, so a layout mismatch
        // is named at the failure.
        val imvImage = root.findChildById<AppCompatImageView>(R.id.imvImage) ?: throw NullPointerException("Missing required view with ID: ${
            root.resources.getResourceName(
                R.id.imvImage
            )
        }")
        val tvTitle = root.findChildById<AppCompatTextView>(R.id.tvTitle) ?: throw NullPointerException("Missing required view with ID: ${
            root.resources.getResourceName(
                R.id.tvTitle
            )
        }")
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return ItemExchangePopupCurrencyBinding(root as LinearLayout, imvImage, tvTitle)
    }
}
