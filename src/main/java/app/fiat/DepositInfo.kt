/*
 * Decides what a deposit request leads to: an error, ending the flow, starting the deposit
 * directly, or showing the disclaimer with an optional terms link. Profile data is read once up
 * front, and a provider name can only exist for actual wallets. The checks run in order, and the
 * first match posts one event and returns.
 */
package app.fiat

import com.jalronex.domain.mediators.getProfileInfo
import app.auth8.WalletInteractor
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.network.wallet.FiatProviderName
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import kotlinx.coroutines.flow.first

internal suspend fun FiatWalletViewModel.depositInfo(params: KycChecksEvent) {
    val interactor = interactor as WalletInteractor
    val isDepositEnabled = isEqualsMoneyEnabled.state.value
    val profileInfo = interactor.profileMediator.getProfileInfo().first()
    val addressVerificationStatus = profileInfo.additionalInfo.addressVerificationStatus
    // Null when the wallet is not Actual or no provider is returned.
    val fiatProviderName = (fiatWalletId as? FiatWalletId.Actual)
        ?.fiatWalletUuid
        ?.let { interactor.getWalletProvider(it) }

    // Skipping the disclaimer is an error for a verified user without inner transfers.
    if (
        isDepositEnabled &&
        params.isSkipDisclaimer &&
        profileInfo.additionalInfo.sumsubVerificationStatus == SumsubVerificationStatus.VERIFIED &&
        interactor
            .profileMediator
            .getProfileData()
            .first()
            .isEnabledInnerTransfers
            .not()
    ) {
        postEvent(ErrorState)
        return
    }

    // An expired proof of address that is still pending or rejected ends the flow when no provider
    // is known.
    if (
        isDepositEnabled &&
        fiatProviderName == null &&
        !params.isSkipDisclaimer &&
        profileInfo.additionalInfo.sumsubVerificationStatus == SumsubVerificationStatus.VERIFIED &&
        profileInfo.additionalInfo.poaIsExpired == true &&
        (addressVerificationStatus.isPending ||
            addressVerificationStatus.isRejectRetry ||
            addressVerificationStatus.isRejectFinal)
    ) {
        postEvent(DoneState)
        return
    }

    if (isDepositEnabled && fiatProviderName == null && params.isSkipDisclaimer && addressVerificationStatus.isNotInit) {
        postEvent(DoneState)
        return
    }

    if (params.isSkipDisclaimer) {
        postEvent(StartDeposit(fiatWalletId))
        return
    }

    // The Depasify provider gets no terms link.
    val tcUrl = interactor
        .consentMediator
        .getFiatTCUrl()
        ?.takeIf { fiatProviderName != FiatProviderName.Depasify }

    // Without a currency, nothing is posted or tracked.
    currency?.also {
        postEvent(StartDisclaimer(it, fiatWalletId, tcUrl))
        createWalletMenu().sendEvent("deposit_info_drawer_view")
    }
}
