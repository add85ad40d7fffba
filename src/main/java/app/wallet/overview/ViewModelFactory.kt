package app.wallet.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.base.TransferReviewViewModel
import app.quariria.EmailValidationViewModel
import app.send.TransferViewModel
import app.withdraw.WithdrawViewModel
import app.withdraw.ibanpicker.IbanPickerViewModel
import app.withdrawal.bankaccounts.WithdrawIbansViewModel
import deposit.WalletDetailsViewModel

/**
 * Builds the wallet, send and withdraw screens' view models, picked by their class, from the app's
 * graph through the case of app.authgate.ViewModelFactory (app.exchange9's for the IBAN picker)
 * that constructs each. [screen] is the caller's screen number; the class alone decides. It is its
 * own producer, for the view-model lazies that take a factory producer.
 */
class ViewModelFactory(val screen: Int = 0) : ViewModelProvider.Factory, () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = this

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        TransferViewModel::class.java -> app.authgate.ViewModelFactory(14).create(modelClass)
        TransferReviewViewModel::class.java -> app.authgate.ViewModelFactory(12).create(modelClass)
        WithdrawIbansViewModel::class.java -> app.authgate.ViewModelFactory(13).create(modelClass)
        WalletDetailsViewModel::class.java -> app.authgate.ViewModelFactory(6).create(modelClass)
        WithdrawViewModel::class.java -> app.authgate.ViewModelFactory(28).create(modelClass)
        EmailValidationViewModel::class.java -> app.authgate.ViewModelFactory(19).create(modelClass)
        IbanPickerViewModel::class.java -> app.exchange9.ViewModelFactory(2).create(modelClass)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
