package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * The bank-account row of the fiat wallet (BankAccountInflater builds it): the bank's icon, the
 * account text, its status icon and a progress bar while it loads.
 */
class ItemWalletFiatWithdrawalBankAccountBinding(
    val rootView: LinearLayoutCompat,
    val icon: AppCompatImageView,
    val bankAccountText: AppCompatTextView,
    val status: AppCompatImageView,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
