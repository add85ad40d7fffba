/*
 * Turns withdraw events into posted effects for the fiat withdrawal screen. A DataEvent stores the
 * wallet UUID and runs the access check, which ReloadEvent can rerun. That check first requires an
 * unblocked, verified profile, then maps the fiat access result to an effect. A
 * TransactionDataEvent stores the parameters and wallet data, and SubmitWithdrawEvent sends them
 * to the fiat repository. The lateinit fields are read there, so DataEvent must come before access
 * is granted and TransactionDataEvent before any submit.
 */
package app.fiat.withdraw

import com.jalronex.domain.mediators.getProfileInfo
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.auth.start.ClearErrorEvent
import app.error3.RiskAssessmentNotActivatedException as ContentState
import app.error3.TokenDistributionFinishedException as ExchangeViewModel
import app.error3.ActivationSessionExpiredException as FetchChallengesContinuation
import app.error3.WalletNotFoundException as OpenedFrom
import app.error3.OfflineError as PasswordConditionItem
import app.events.ResultMode.TX_ON_HOLD as ClassSelector
import app.events.WithdrawError
import app.interactor.WithdrawInteractor
import app.kyc.ChallengeMessage
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class WithdrawViewModel(
    dispatcher: AppDispatchers,
    interactor: AnalyticsTracker,
    initialState: BaseState
) : LogoutViewModel(dispatcher, interactor, initialState) {
    /**
     * Set by TransactionDataEvent; supplies the IBAN, amount, fee and description for the submit
     * and for the success effect.
     */
    private lateinit var params: FiatWithdrawParams
    private lateinit var fiatWalletData: FiatWalletData
    /**
     * Set by DataEvent; read by the Granted branch and by the generic error fallback.
     */
    private lateinit var fiatWalletUuid: String

    override fun handleEvent(event: BaseEvent) {
        // The cast throws ClassCastException for any event that is not a WithdrawEvent.
        when (val event = event as WithdrawEvent) {
            is CheckAccessEvent -> {
                event.requestWithEvent {
                    with(interactor as WithdrawInteractor) {
                        // first() suspends until the profile flow emits once and uses only that
                        // value.
                        val profileInfo = profileRepository.getProfileInfo().first()
                        // Blocked or not verified profiles have to pass the KYC challenge first
                        if (profileInfo.blockedAt != null ||
                            profileInfo.additionalInfo.sumsubVerificationStatus != SumsubVerificationStatus.VERIFIED
                        ) {
                            postAction(ShowKycChallenge(ChallengeMessage.KYC_CHALLENGE))
                            // Returning early means the fiat access request is never made for
                            // these profiles.
                            return@requestWithEvent Unit
                        }

                        val fiatAccessData = fiatRepository.checkFiatOperationsAccess()
                        postAction(
                            when (fiatAccessData) {
                                is FiatAccessData.Granted -> StartWithdraw(fiatWalletUuid)
                                is FiatAccessData.Restricted -> {
                                    // Each restriction reason maps to its own effect, and both
                                    // residency reasons share ShowRestrictedRegion.
                                    when (fiatAccessData.reason) {
                                        FiatAccessData.Reason.NON_EU_RESIDENT,
                                        FiatAccessData.Reason.IP_NOT_EU ->
                                            ShowRestrictedRegion

                                        FiatAccessData.Reason.VPN_ON -> ShowVpnWarning

                                        FiatAccessData.Reason.KYC_NOT_VERIFIED -> ShowKycChallenge(ChallengeMessage.KYC_CHALLENGE)
                                    }
                                }
                            }
                        )
                    }
                }.launch()
            }

            is DataEvent -> {
                fiatWalletUuid = event.fiatWalletUuid

                dispatchEvent(CheckAccessEvent)
            }

            is ReloadEvent -> {
                dispatchEvent(CheckAccessEvent)
            }

            is TransactionDataEvent -> {
                this.params = event.params
                this.fiatWalletData = event.fiatWalletData

                // No request is made here; the stored data waits for SubmitWithdrawEvent.
                postAction(DismissAction)
            }

            is SubmitWithdrawEvent -> {
                event.requestWithEvent {
                    postAction(ShowProcessing())
                    // The request starts only after ShowProcessing has been posted and two seconds
                    // have passed.
                    delay(2000L)

                    with(interactor as WithdrawInteractor) {
                        // A blank or whitespace-only description is sent as null. The wallet UUID
                        // and currency code come from the stored wallet data, not from params.
                        fiatRepository.fiatWithdraw(
                            walletUuid = fiatWalletData.uuid,
                            currencyCode = fiatWalletData.currency.code,
                            ibanUuid = params.ibanUuid,
                            amount = params.amount,
                            description = params.description.takeIf { it.isNotBlank() }
                        )
                    }
                }.apply {
                    // ExchangeViewModel and FetchChallengesContinuation are passed to
                    // setForceHandleDownstream, and onError has branches for both. On success the
                    // effect reuses the stored amount and fee, not values returned by the request.
                    // onError maps errors to effects: PasswordConditionItem to ShowOfflineError,
                    // ContentState and FetchChallengesContinuation to ShowRestrictedRegion,
                    // OpenedFrom to the KYC challenge, ExchangeViewModel to ShowVpnWarning, and
                    // ClearErrorEvent to ShowError with ClassSelector. Anything else becomes a
                    // WithdrawError with the message, or an empty string if it is null, plus the
                    // wallet UUID.
                    setForceHandleDownstream(ExchangeViewModel::class, FetchChallengesContinuation::class)
                }.launchWithErrorHandler(
                    onLaunch = {
                        postAction(
                            ShowSuccess(
                                currency = fiatWalletData.currency,
                                amount = params.amount,
                                fee = params.fee
                            )
                        )
                    },
                    onError = {
                        when (it) {
                            is PasswordConditionItem -> ShowOfflineError
                            is ContentState, is FetchChallengesContinuation -> ShowRestrictedRegion
                            is OpenedFrom -> ShowKycChallenge(ChallengeMessage.KYC_CHALLENGE)
                            is ExchangeViewModel -> ShowVpnWarning
                            is ClearErrorEvent -> ShowError(ClassSelector)
                            else -> ShowError(WithdrawError(it.message.orEmpty(), fiatWalletUuid))
                        }.let(::postAction)
                    }
                )
            }
        }
    }
}
