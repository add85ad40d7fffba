/*
 * Drives the invite-friends screen. Each incoming event is cast to ScreenEvent2 and routed to a
 * coroutine or action: loading referral data with the terms agreement state, copying or sharing
 * the referral code, or accepting the referral terms. Coroutine results come back through
 * SyreBexCallback instances created with a numeric kind, and output leaves as UI events or
 * effects. The fetched Agreement is cached in agreement, so requireAgreement fetches it only while
 * the cache is empty. pendingSignRequest stops a second acceptance request from starting while one
 * is active.
 */
package app.ui.screens3

import android.net.Uri
import app.ui.screens3.InvitingHandler as SyreBexCallback
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import app.dispatchers.AppDispatchers
import app.buildinfo.EnvironmentProvider as AppConfig
import app.rates2.ConsentRepositoryImpl
import app.contract.ReferralContract
import app.analytics.AnalyticsTracker
import effects.MessageEffect
import com.jalronex.domain.enums.Environment
import app.interactor.ReferralInteractor
import app.interactor.fetchAgreementState
import app.interactor.getReferralData
import kotlinx.coroutines.Job
import app.ui2.ErrorType
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.invite.InviteFriendsEvent.Back as AsyncEvent
import app.ui.screens3.CloseScreen as BackEvent3
import app.invite.InviteFriendsEvent.CopyCode as DashboardEvent
import app.ui.screens3.InviteFriendsInit as ClaimRewardContinuation
import app.invite.InviteFriendsEvent.Invite as ConfirmEvent
import app.ui.screens3.TermsAccepted as FetchChallengesContinuation
import app.invite.InviteFriendsEvent.OpenTerms as AccountRepository

class SyreBexViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : LogoutViewModel(dispatchers, analyticsTracker, initialState) {

    /**
     * Cached referral terms agreement, filled by requireAgreement. The terms-accepted branch drops
     * its event while this is null.
     */
    var agreement: Agreement? = null

    /** The screen's state as the handlers read it. */
    private val state: InviteFriendsState get() = getState() as InviteFriendsState

    /** The screen's actions (InviteFriendsFragment.handleScreenAction). */
    fun emitScreenEvent(action: ScreenContent) = emitUiEvent(action)

    /** The name the screen's callbacks (InvitingHandler) send its actions under. */
    fun sendEffect(action: ScreenContent) = emitUiEvent(action)

    /** A message shown over the screen. */
    fun showMessage(message: MessageEffect) = emitEffect(message)
    /**
     * Job of the latest agreement acceptance request, checked before starting another.
     */
    var pendingSignRequest: Job? = null

    override fun onEvent(event: BaseEvent) {
        // The cast throws ClassCastException for any event that is not a ScreenEvent2.
        when (event as ScreenEvent2) {

            is ClaimRewardContinuation -> {

                // Loads the referral data and the referral terms agreement state as one Pair,
                // which goes to callback kind 0 on success.
                launchCoroutine(ClaimRewardContinuation) {
                    (interactor as ReferralInteractor).referralRepository.getReferralData() to
                        ((interactor as ReferralInteractor).consentRepository as ConsentRepositoryImpl)
                            .fetchAgreementState(NwAgreementsUnsignedResponse.AgreementType.REFERRALS_TERMS_AND_CONDITIONS)
                }.launchWithSuccessHandler(SyreBexCallback(this, 0))
            }

            is DashboardEvent -> {
                val code = state.referralCode
                val isAvailable = state.isReferralCodeAvailable()
                // The code is copied only when it is available and non-empty. Otherwise the
                // agreement is obtained and passed to callback kind 3.
                if (isAvailable && !code.isNullOrEmpty()) {
                    emitScreenEvent(CopyCodeToClipboard(code))
                    emitEffect(MessageEffect(R.string.refer_friend_code_copied, ErrorType.INFO))
                } else {
                    this.requireAgreement(event, SyreBexCallback(this, 3))
                }
                return
            }

            is AccountRepository -> this.requireAgreement(event, SyreBexCallback(this, 1))

            is FetchChallengesContinuation -> {
                // Without a cached agreement there is no currentVersion to accept, so the event is
                // ignored.
                val agr = agreement ?: return
                // Skip while a signing request is still active
                if (pendingSignRequest?.isActive != true) {
                    val request = launchCoroutine(event) {
                        ((interactor as ReferralInteractor).consentRepository as ConsentRepositoryImpl)
                            .acceptAgreement(
                                NwAgreementsUnsignedResponse.AgreementType.REFERRALS_TERMS_AND_CONDITIONS,
                                agr.currentVersion
                            )
                    }
                    request.enabled = false
                    // Errors go to callback kind 2. The returned Job is kept for the isActive
                    // check above, so a repeated event while it runs starts nothing.
                    pendingSignRequest = request.launchWithErrorHandler(SyreBexCallback(this, 2), null)
                }
            }

            is ConfirmEvent -> {
                val code = state.referralCode
                // Sharing needs both accepted terms and a non-empty code. Otherwise this falls
                // back to requireAgreement with the same callback kind as the copy action.
                if (!state.isTermsAccepted || code.isNullOrEmpty()) {
                    this.requireAgreement(event, SyreBexCallback(this, 3))
                } else {
                    // URL-encodes the code so it cannot break the query string; for example "a b"
                    // becomes "a%20b".
                    val encodedCode = Uri.encode(code)
                    // DEV gets a short dev link carrying only the code. Every other environment
                    // gets the production link, which also carries an encoded deep_link_value.
                    val link = when (AppConfig.currentEnvironment()) {
                        Environment.DEV -> "https://invite-dev.example/DEV_TEMPLATE_ID/DEV_LINK_ID?deep_link_sub1=$encodedCode"
                        else -> "https://invite.example/TEMPLATE_ID?pid=User_invite&af_xp=referral&c=referral&deep_link_value=${Uri.encode("https://app.example/auth-start")}&deep_link_sub1=$encodedCode"
                    }
                    emitScreenEvent(ShareInvite(link, code))
                }
            }

            is AsyncEvent -> emitScreenEvent(BackEvent3)

        }
    }

    /**
     * Hands the agreement to onSuccess, taking it from the cache when present. Otherwise it
     * fetches the referral terms agreement in a coroutine keyed by originEvent, caches it, then
     * calls onSuccess.
     */
    fun requireAgreement(originEvent: ScreenEvent2, onSuccess: (Agreement) -> Unit) {
        this.agreement?.let {
            // onSuccess returns Unit, which is never null, so the elvis branch runs only when
            // agreement is null.
            onSuccess(it)
        } ?: launchCoroutine(originEvent) {
            ((interactor as ReferralInteractor).consentRepository as ConsentRepositoryImpl)
                .fetchAgreement(NwAgreementsUnsignedResponse.AgreementType.REFERRALS_TERMS_AND_CONDITIONS)
        }.launchWithSuccessHandler { agreement -> (agreement as Agreement).also { this.agreement = it }.let(onSuccess) }
    }
}
