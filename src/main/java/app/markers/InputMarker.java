package app.markers;

import app.analytics.AnalyticsTracker;
import app.contracts.FiatWalletEventSenderApi;
import com.jalronex.domain.entities.data.wallet.FiatWalletData;
import com.jalronex.domain.mediators.FiatWalletMediator;
import kotlinx.coroutines.flow.Flow;

/**
 * The fiat withdraw confirm step's interactor (app.withdraw.WithdrawViewModel): the wallet, its
 * withdraw accounts (getWithdrawIban in InputMarkerCalls.kt) and the wallet's analytics sender.
 */
public interface InputMarker extends AnalyticsTracker {

    /** The fiat wallet being withdrawn from, as it changes. */
    Flow<FiatWalletData> getFiatWallet(String fiatWalletUuid);

    /** The fiat wallets' mediator, which holds the wallets' withdraw accounts. */
    FiatWalletMediator getFiatWalletMediator();

    /** The analytics sender of [fiatWalletUuid]'s withdraw screens. */
    FiatWalletEventSenderApi loadFiatWallet(String fiatWalletUuid);

    /** The rates' mediator (the confirm step prices the withdrawal in the user's currency). */
    com.jalronex.domain.mediators.RateMediator getRateMediator();
}
