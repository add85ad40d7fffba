/*
 * Renders one view model value into the withdraw screen, and the constructor's type picks the
 * target: the IBAN search field, the toolbar title, the account title or subtitle, the amount
 * error, the fee text or the confirm button colour. Texts are resolved and colours read through
 * the fragment's context, so the fragment must be attached when this is invoked.
 */
package app.binding

import androidx.core.content.ContextCompat
import app.keyboard.TextResource
import app.databinding.FragmentFiatWithdrawBinding
import app.value.Fee
import app.value.FeeValue
import app.value.FreeFee

/**
 * Renders the values of the view model into the views of the [FiatWithdrawFragment].
 */
class FiatWithdrawUiBinder(
    private val binding: FragmentFiatWithdrawBinding,
    private val fragment: FiatWithdrawFragment,
    private val type: Int,
) : (Any?) -> Unit {

    /**
     * This form always builds type 6, which falls into the else branch and colours the confirm
     * button.
     */
    constructor(fragment: FiatWithdrawFragment, binding: FragmentFiatWithdrawBinding) : this(binding, fragment, 6)

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val text = value as String
                val underline = binding.inputUnderline
                // A blank query gets one underline tint and any other text gets another. Each
                // change is also forwarded as a SearchIbanEvent, so restyling and searching happen
                // together.
                val colorRes = if (text.isBlank()) 2131100761 else 2131099860
                underline.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), colorRes)
                fragment.sendEvent(SearchIbanEvent(text))
            }

            1 -> {
                val text = value as TextResource
                binding.toolbar.setTitleText(fragment.resolveText(text))
            }

            2 -> {
                val text = value as TextResource
                binding.bankAccountTitle.text = fragment.resolveText(text)
            }

            3 -> {
                val text = value as TextResource
                binding.bankAccountSubtitle.text = fragment.resolveText(text)
            }

            4 -> {
                // A null error clears the amount field's error.
                val error = value as TextResource?
                binding.amountLayout.setError(if (error != null) fragment.resolveText(error) else null)
            }

            5 -> {
                val fee = value as Fee
                // A computed fee shows its own text, and a free fee shows a fixed string in
                // another colour. Any other Fee subtype changes nothing.
                when (fee) {
                    is FeeValue -> {
                        binding.feeText.text = fee.text
                        binding.feeText.setTextColor(fragment.requireContext().getColor(2131100532))
                    }

                    is FreeFee -> {
                        binding.feeText.setText(2131887092)
                        binding.feeText.setTextColor(fragment.requireContext().getColor(2131100549))
                    }
                }
            }

            else -> {
                val enabled = value as Boolean
                // The colour only signals whether the button is enabled and does not block clicks.
                val color = fragment.requireContext().getColor(if (enabled) 2131100532 else 2131099843)
                binding.confirmButtonText.setTextColor(color)
            }
        }
    }
}
