/*
 * Asks the AML mediator of the view model's interactor whether deposits are restricted for the
 * currency of the wallet that the view model holds. The interactor must be a CombinedMediator, and
 * walletData must already be set.
 */
package deposit

import com.jalronex.domain.enums.transaction.RestrictedOperationType
import app.flow.continuations2.CombinedMediator

class RestrictedOperationCheck(private val viewModel: WalletDetailsViewModel) {
    suspend operator fun invoke() =
        (viewModel.interactor as CombinedMediator).amlMediator.isOperationRestricted(
            RestrictedOperationType.DEPOSIT,
            viewModel.walletData.currency
        )
}
