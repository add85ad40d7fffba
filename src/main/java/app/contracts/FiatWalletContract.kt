package app.contracts

import app.analytics2.FiatWalletEventSenderFactory
import app.rates2.DataSourceHolder
import app.validation.ValidationSource
import com.jalronex.domain.mediators.ConsentMediator

/**
 * What the fiat wallet screen gets as its interactor besides the mediators: the network-confirmation
 * preference, the wallet's analytics senders, the consents and the operation-access source;
 * app.account.FiatWalletViewModel implements it.
 */
interface FiatWalletContract {
    val sendConfirmNetworkPreferenceStorage: ValidationSource
    val analyticsManager: FiatWalletEventSenderFactory
    val consentMediator: ConsentMediator
    val operationAccessRepository: DataSourceHolder
}
