/*
 * Asks the AML mediator whether deposits are restricted for the current wallet's currency,
 * returning its answer as is.
 */
package app.state5

import app.auth8.MediatorSupport
import com.jalronex.domain.enums.transaction.RestrictedOperationType

class DepositRestrictionCheck(private val viewModel: WalletDetailsViewModel) {
    suspend operator fun invoke() =
        (viewModel.interactor as MediatorSupport).amlMediator.isOperationRestricted(
            operationType = RestrictedOperationType.DEPOSIT,
            currency = viewModel.requireWallet().currency
        )
}
