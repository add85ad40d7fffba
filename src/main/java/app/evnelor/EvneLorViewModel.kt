/*
 * Drives the fiat deposit start screen. A DataEvent stores the scenario, wallet and design flag,
 * then dispatches a wallet load, a title update and an access check. The access check reads the
 * profile, then asks the fiat repository for operation access. It then emits a UI event that moves
 * the user onward, back, to verification or to the VPN result. The fields set by DataEvent are
 * read later by checkFiatAccess, so DataEvent must arrive before any access check.
 */
package app.evnelor

import com.jalronex.domain.mediators.getProfileInfo
import app.flow.showLoader
import app.exchange3.StateUpdater
import app.flow.common.BooleanFlow
import app.flow.FlowUtils
import app.flow.continuations2.EvneLorRequests
import app.zenrirex.lambda.ActionLambda
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.collectRequest
import com.jalronex.domain.mediators.getCurrency
import app.viewmodel5.subscribe
import com.jalronex.application.ui.base.events.BaseEvent
import app.keyboard.StringResource
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.enums.aml.SumsubVerificationStatus

class EvneLorViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    baseState: BaseState
) : LogoutViewModel(dispatchers, analyticsTracker, baseState) {

    /**
     * Set only by DataEvent; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var fiatWalletId: FiatWalletId
    var isNewDesign: Boolean = false
    lateinit var scenario: DepositScenario

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a DepositEvent makes this cast throw ClassCastException.
        val depositEvent = event as DepositEvent
        when (depositEvent) {
            is DataEvent -> {
                scenario = depositEvent.scenario
                isNewDesign = depositEvent.isNewDesign
                fiatWalletId = depositEvent.fiatWalletId
                dispatchEvent(CurrencyEvent(depositEvent.fiatWalletId))
                updateState(StateUpdater(StringResource(2131886854), 7))
                // The access check reads scenario and fiatWalletId, which are assigned above, so
                // it is dispatched last.
                dispatchEvent(CheckAccessEvent)
            }
            is CurrencyEvent -> {
                val fiat = interactor as EvneLorRequests
                val walletId = depositEvent.fiatWalletId
                // Real wallets are loaded by uuid, placeholder wallets by their currency code
                val walletFlow = when (walletId) {
                    is FiatWalletId.Actual ->
                        BooleanFlow(fiat.fiatRepository.getFiatWallet(walletId.fiatWalletUuid), 11)
                    is FiatWalletId.Fake ->
                        BooleanFlow(fiat.currencyRepository.getCurrency(walletId.currencyCode), 2)
                }
                val request = collectRequest(depositEvent, walletFlow)
                // The wallet load runs with showLoader cleared on its request.
                request.showLoader = false
                request.subscribe(ActionLambda(23, this))
            }
            is CheckAccessEvent -> launchCoroutine(depositEvent) { checkFiatAccess() }.start()
            is Event.Retry -> dispatchEvent(CheckAccessEvent)
        }
    }

    // The profile has to be unblocked and verified before fiat access is asked for
    private suspend fun checkFiatAccess() {
        val fiat = interactor as EvneLorRequests
        val profile = FlowUtils.first(fiat.profileRepository.getProfileInfo())
        val verificationStatus = profile.additionalInfo.sumsubVerificationStatus
        val blocked = profile.blockedAt

        // For example, blockedAt null with status VERIFIED passes. Any non-null blockedAt fails
        // whatever the status, and any other status passes only when isEdd is true.
        val eligible = blocked == null &&
            (verificationStatus == SumsubVerificationStatus.VERIFIED ||
                verificationStatus.isEdd)

        if (!eligible) {
            emitUiEvent(OpenSumsub)
            return
        }

        // checkNotNull throws IllegalStateException if the repository returns null, so a missing
        // answer ends the check with an exception rather than an event.
        when (val access = checkNotNull(fiat.fiatRepository.checkFiatOperationsAccess())) {
            is FiatAccessData.Granted -> {
                emitUiEvent(StartDepositData(scenario, fiatWalletId, isNewDesign))
            }
            is FiatAccessData.Restricted -> when (access.reason) {
                // Both residency reasons lead to the same back event.
                FiatAccessData.Reason.NON_EU_RESIDENT,
                FiatAccessData.Reason.IP_NOT_EU -> emitUiEvent(BackEvent3.BackEvent)
                FiatAccessData.Reason.VPN_ON -> emitUiEvent(ResultForIban)
                // This opens verification, just as the ineligible-profile path above does.
                FiatAccessData.Reason.KYC_NOT_VERIFIED -> emitUiEvent(OpenSumsub)
            }
        }
    }

    /** What the deposit screen tells this view model. */
    sealed interface Event : DepositEvent {
        /** The VPN check passed: the access check runs again. */
        data object Retry : Event
    }
}
