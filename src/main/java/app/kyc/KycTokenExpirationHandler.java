/*
 * Adapts the SDK's token-expiry callback to the KYC view model: onTokenExpired dispatches
 * TOKEN_EXPIRED to the held SumsubViewModel, then returns an empty string.
 */
package app.kyc;

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;

public final class KycTokenExpirationHandler implements TokenExpirationHandler {
    public final SumsubViewModel viewModel;

    public KycTokenExpirationHandler(SumsubViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final String onTokenExpired() {
        viewModel.dispatch(KycAction.TOKEN_EXPIRED.INSTANCE);
        return "";
    }
}
