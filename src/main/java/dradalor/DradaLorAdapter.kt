/*
 * Binds rows of the withdrawal bank accounts list, with one adapter instance per row kind. The
 * view type given at construction selects the inflater passed to BindingAdapter, and bind casts
 * the binding and model to match. Click handlers reach the dialog through the listener field.
 */
package dradalor

import androidx.viewbinding.ViewBinding
import app.adapter.BindingAdapter
import android.content.res.ColorStateList
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemFiatDradaLorAddNewBinding
import com.jalronex.application.databinding.ItemFiatDradaLorItemBinding
import app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment as WithdrawalBankAccountsDialog

internal class DradaLorAdapter(
    val listener: WithdrawalBankAccountsDialog,
    val viewType: Int) : BindingAdapter(
    if (viewType == 1) AccountItemInflater else AddNewAccountInflater,
    if (viewType == 1) 1 else 2
) {

    override fun bind(viewBinding: ViewBinding, model: Any) {

        // A chosen item gets the accent tint and a checked box; the others get the card colour and
        // an empty box.
        fun bindAccountItem() {
            val banding = viewBinding as ItemFiatDradaLorItemBinding
            val item = model as IbanItem
            val ctx = banding.root.context
            banding.root.apply {
                backgroundTintList = ColorStateList.valueOf(
                    ctx.getColor(
                        if (item.chosen) R.color.accent else R.color.card_color
                    )
                )
            }
            banding.icon.apply {
                setImageResource(
                    if (item.chosen) R.drawable.round_check_box_24
                    else R.drawable.round_check_box_outline_blank_24
                )
            }
            banding.title.also {
                it.text = ctx.getString(R.string.iban_delineator, item.iban)
            }
            banding.subtitle.text = ctx.getString(R.string.withdrawal_account_added_on) + " " + item.lastTransactionDate
            // Action 0 on the remove button opens the removal sheet, and action 1 on the whole row
            // selects the account.
            banding.remove.setOnClickListener(AccountClickListener(this, item, 0))
            banding.root.setOnClickListener(AccountClickListener(this, item, 1))

        }

        when (viewType) {
            // Only view type 0 binds the add-new row, whose model must be a DismissAction. Every
            // other type is bound as an account item.
            0 -> {
                val banding = viewBinding as ItemFiatDradaLorAddNewBinding
                model as DismissAction
                banding.root.setOnClickListener(MergedClickListener(8, this))
            }
            else -> bindAccountItem()
        }
    }
}
