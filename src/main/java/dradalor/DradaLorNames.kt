package dradalor

import app.withdrawal.bankaccounts.WithdrawalAccountListItem
import app.withdrawal.bankaccounts.model.AddIbanItem

/*
 * The withdrawal bank accounts' list items under the names the adapter's rows read them by.
 */

/** A row of the withdrawal bank accounts' list ([IbanItem] is one). */
internal typealias ImageGatheringInteractor = WithdrawalAccountListItem

/** The add-account row's item (the list's last, [AddIbanItem]). */
internal typealias DismissAction = AddIbanItem
