/*
 * Applies one value to the withdraw form's fields, and the constructor's type picks the update.
 * Type 0 sets the bank account icon, type 1 sets the amount field's currency, and any other type
 * shows or hides the description field. Each instance must receive the value type that its case
 * casts to.
 */
package app.binding

import app.assets.ImageAsset
import android.view.View
import com.jalronex.domain.entities.data.currency.Currency
import app.support.hideKeyboard
import app.support.showKeyboard
import app.databinding.FragmentFiatWithdrawBinding

/**
 * Updates the input fields of the [FiatWithdrawFragment].
 */
class FiatWithdrawFieldUpdater(
    private val binding: FragmentFiatWithdrawBinding,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null asset or currency leaves the field as it is.
                val asset = value as ImageAsset?
                if (asset != null) {
                    binding.bankAccountIcon.setImageAsset(asset)
                }
            }

            1 -> {
                val fiat = value as Currency.Fiat?
                if (fiat != null) {
                    binding.amountLayout.setCurrency(fiat)
                }
            }

            else -> {
                val visible = value as Boolean
                val descriptionLayout = binding.descriptionLayout
                descriptionLayout.visibility = if (visible) View.VISIBLE else View.GONE
                // Showing the description swaps the arrow icon, focuses the input and opens the
                // keyboard. Hiding it closes the keyboard.
                binding.descriptionArrow.setImageResource(if (visible) 2131231403 else 2131231443)
                if (visible) {
                    showKeyboard(descriptionLayout.binding.inputField)
                } else {
                    hideKeyboard(descriptionLayout.editText)
                }
            }
        }
    }
}
