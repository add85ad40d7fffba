/*
 * Inflates the bank-account withdrawal row and builds its binding by hand, looking up the icon,
 * title text, status image and progress bar in turn. The root is always inflated detached and is
 * added to the parent afterwards only when asked. The single companion instance serves as the
 * shared factory. If a child view is missing, the call aborts with an exception naming that view's
 * resource.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.databinding.ItemWalletFiatWithdrawalBankAccountBinding
import com.jalronex.application.R

class BankAccountInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletFiatWithdrawalBankAccountBinding> {
    companion object {
        val instance = BankAccountInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isNeedAttach: Boolean
    ): ItemWalletFiatWithdrawalBankAccountBinding {
        // Passing false stops inflate from attaching, so the parent still supplies layout params
        // but attachment happens just once, below.
        val rootView = layoutInflater.inflate(R.layout.item_wallet_fiat_withdrawal_bank_account, viewGroup, false)
        if(isNeedAttach) {
            // Attaching needs a non-null parent; a null one throws here.
            viewGroup!!.addView(rootView)
        }
        // Holds the id of the lookup in progress, and each step updates it before searching. If
        // icon and title are found but status is absent, it names R.id.status.
        var missingId = R.id.icon
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon)
            ?.let { icon ->
                missingId = R.id.bankAccountText
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.bankAccountText)
                    ?.let { title ->
                        missingId = R.id.status
                        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.status)
                            ?.let { status ->
                                missingId = R.id.progressBar
                                ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                                    ?.let { progressBar ->
                                        return ItemWalletFiatWithdrawalBankAccountBinding(
                                            rootView as LinearLayoutCompat,
                                            icon,
                                            title,
                                            status,
                                            progressBar
                                        )
                                    }
                            }
                    }
            }
        val resName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }
}
