/*
 * Drives the identity verification screen: onEvent matches each incoming event, updates the shared
 * fields (fromOffer, profileInfo, kycFlow, completed, videoTutorialRequested) and answers by
 * emitting coordination events for the UI. A DataEvent starts a profile request whose first result
 * dispatches ClearErrorEvent, which may show the video tutorial before OpenedFrom fetches a token
 * and launches the SDK. Other events set kycFlow to a liveness, tax, EDD or POA mode and launch
 * the SDK with a token. SDK state changes and completion results are then mapped to outcomes
 * according to kycFlow, and completed lets only one liveness outcome through.
 */
package app.kyc

import com.jalronex.application.ui.base.events.BaseEvent
import app.mediator.AccountSetupUseCase
import app.mediator.AccessToken
import app.mediator.KycEducationVideos
import com.jalronex.domain.mediators.isSumsubWebSdkEnabled
import app.mediator.AccountSetupUseCase as FeedEventB
import app.secureprefs.PersistentBooleanStorage
import app.secureprefs.UserSessionStorage
import app.viewmodel5.LogoutViewModel
import app.dispatchers.AppDispatchers
import app.viewmodel5.collectRequest
import app.flow.launchRequest
import app.viewmodel5.launchWithSuccess
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import java.util.Locale
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The interactor argument is typed by the alias FeedEventB, which is AccountSetupUseCase itself.
 */
internal class SumsubViewModel(
    dispatchers: AppDispatchers,
    interactor: FeedEventB,
) : LogoutViewModel(
    dispatchers,
    interactor,
    SumsubViewState,
) {

    /**
     * Shared eagerly with an initial false, so any reader sees false until the settings flow first
     * emits.
     */
    val equalsMoneyEnabledState: StateFlow<Boolean> = (interactor as AccountSetupUseCase)
        .equalsMoneySettings
        .isEqualsMoneyEnabled()
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * OpenedFrom reads this synchronously, so an OpenedFrom handled before the first emission sees
     * false and takes the native SDK path.
     */
    val sumsubWebSdkEnabledState: StateFlow<Boolean> = (interactor as AccountSetupUseCase)
        .sumsubSettings
        .isSumsubWebSdkEnabled()
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Every StartSumsubEvent emitted here gets this same handler instance.
     */
    val tokenHandler = KycTokenExpirationHandler(this)

    /** Hands an action of the identity SDK's callbacks (KycTokenExpirationHandler) to the view model's event handling. */
    fun dispatch(action: KycAction) = dispatchEvent(action)

    /**
     * Set from each DataEvent's scenario. It picks between KycAction, OpenOffer and KycCompleted
     * in several branches and is passed on, null included, with OpenOffer and EddFlowCompleted.
     */
    var fromOffer: ChallengeMessage? = null

    /**
     * Latest profile from the request started by DataEvent; ClearErrorEvent sends a null profile
     * or status to the OpenOffer branch.
     */
    var profileInfo: ProfileInfoData? = null

    /**
     * Only ever set to true, so once the tutorial has been requested, a later ClearErrorEvent
     * skips the video load and goes straight to OpenedFrom.
     */
    var videoTutorialRequested: Boolean = false

    /**
     * Decides how SDK states and completion results are read. OpenedFrom resets it to REGULAR, and
     * the Data events and PoaFlowEvent set their own mode before launching.
     * BestExecutionToggleEvent sets POA only once its token arrives.
     */
    var kycFlow: KycMode = KycMode.REGULAR

    /**
     * Tests the event against each handled type in turn and returns after the first match; an
     * event of any other type does nothing here.
     */
    override fun onEvent(event: BaseEvent) {

        if (event is DataEvent) {

            fromOffer = event.scenario

            val request = collectRequest(
                event,
                (interactor as AccountSetupUseCase).profileMediator.profileInfo,
            )

            request.enabled = false

            // profileInfo stays null until the request emits. The NotificationSettingsViewModel
            // branch throws if it is still null.
            // The first profile decides what the screen opens (ClearErrorEvent); later updates
            // (the one after the results are posted) only refresh it.
            request.onEach { val first = profileInfo == null; profileInfo = it as ProfileInfoData?; if (first) dispatchEvent(ClearErrorEvent) }

            return
        }

        // The regular entry point. It resets the mode to REGULAR, then either hands over to the
        // web flow or fetches a token for the native SDK.
        if (event is OpenedFrom) {

            kycFlow = KycMode.REGULAR

            val webSdkMode = sumsubWebSdkEnabledState.value

            // With the web SDK on, no token is fetched; the UI only gets LaunchKycWebFlow.
            if (webSdkMode) {

                emitUiEvent(KycCoordinationEvent.LaunchKycWebFlow)

                return
            }

            // The token is fetched in a coroutine. On success the SDK starts with it, the shared
            // handler and a Locale built from the app language code, so code "de" gives
            // Locale("de"). onError adds no handling of its own.
            launchCoroutine(event) { (interactor as AccountSetupUseCase).fetchAccessToken() }
                .launchWithErrorHandler(
                    onSuccess = {
                        emitUiEvent(
                            StartSumsubEvent(
                                accessToken = (it as AccessToken).token,
                                tokenExpirationHandler = tokenHandler,
                                locale = Locale((interactor as AccountSetupUseCase)
                                    .profileMediator
                                    .applicationLanguage.code)
                            )
                        )
                    },
                    onError = { },
                )

            return
        }

        // Reached when the token handler dispatches expiry; only a success callback is given, so
        // TokenRenewed is emitted only for a fetched token.
        if (event is KycAction.TOKEN_EXPIRED) {

            // The SDK keeps its token until the renewed one arrives (KycTokenExpirationHandler
            // answers none at once).
            launchCoroutine(event) { (interactor as AccountSetupUseCase).fetchAccessToken() }
                .launchWithSuccess<Any?> { emitUiEvent(KycCoordinationEvent.TokenRenewed((it as AccessToken).token)) }

            return
        }

        // Live SDK state changes. Only LIVENESS_CHECK and REGULAR react; the other modes act only
        // on SumsubCompletedEvent.
        if (event is SumsubStateEvent) {

            if(kycFlow==KycMode.LIVENESS_CHECK) {

                when (event.newState) {

                    // Emits LivenessChallengePassed rather than the Action variant, and the
                    // completed check stops it once any liveness outcome has been reported.
                    SNSSDKState.Approved -> if(!completed) {

                        completed=true

                        emitUiEvent(KycCoordinationEvent.LivenessChallengePassed)
                    }

                    // All three failure states end the check through onLivenessFailed, which
                    // applies the same completed guard.
                    SNSSDKState.FinallyRejected,
                    SNSSDKState.TemporarilyDeclined,
                    is SNSSDKState.Failed -> onLivenessFailed()

                    else -> {
                    }
                }

            } else if(kycFlow==KycMode.REGULAR) {

                // In the regular flow, Pending, Approved and FinallyRejected each lead to one UI
                // event; the other states are ignored.
                when (event.newState) {

                    SNSSDKState.Pending -> emitUiEvent(StartDocsUploaded.INSTANCE)

                    SNSSDKState.Approved -> {

                        // DocsReceived follows only a successful fetchSumsubResults, so the UI
                        // moves on after the results request has succeeded.
                        launchCoroutine(event) { (interactor as AccountSetupUseCase).fetchSumsubResults() }
                            .launchWithSuccess<Any?> {
                                emitUiEvent(KycCoordinationEvent.DocsReceived)
                            }

                    }

                    SNSSDKState.FinallyRejected -> emitUiEvent(KycCoordinationEvent.VerificationFailed)
                    else -> {
                    }
                }
            }
            return
        }

        // The final result when the SDK closes. SuccessTermination is split by the last SDK state
        // and then by kycFlow. Any other result counts as passed for liveness and emits nothing in
        // the other modes.
        if (event is SumsubCompletedEvent) {

            val payload=event.state

            when (event.result) {

                is SNSCompletionResult.SuccessTermination -> {

                    when (payload) {
                        is SNSSDKState.Initial,
                        is SNSSDKState.Incomplete,
                        is SNSSDKState.Failed -> {
                            //
                            // Activity terminated, but user hasn't passed Sumsub verification
                            //
                            when(kycFlow) {

                                KycMode.REGULAR,
                                KycMode.TAX_REMEDIATION,
                                KycMode.EDD,
                                KycMode.POA,
                                -> {

                                    emitUiEvent(KycCoordinationEvent.KycAction)
                                }

                                KycMode.LIVENESS_CHECK -> {

                                    // For liveness, leaving in Initial or Incomplete still counts
                                    // as passed, while Failed counts as failed; both go through
                                    // the completed guard.
                                    if (payload is SNSSDKState.Initial || payload is SNSSDKState.Incomplete) {

                                        onLivenessPassed()

                                    } else if (payload is SNSSDKState.Failed) {

                                        onLivenessFailed()
                                    }
                                }
                            }

                        }

                        // On a final Approved, liveness reports once and TAX_REMEDIATION completes
                        // at once. EDD and POA first post the credentials. REGULAR emits nothing
                        // here, because its Approved handling is in the SumsubStateEvent branch.
                        SNSSDKState.Approved -> {

                            when(kycFlow) {

                                KycMode.LIVENESS_CHECK -> {

                                    if(!completed) {

                                        completed=true

                                        emitUiEvent(KycCoordinationEvent.LivenessChallengePassed)

                                    }
                                }

                                KycMode.REGULAR -> {
                                    //
                                    // Nothing to do for the regular flow
                                    //
                                }

                                KycMode.TAX_REMEDIATION -> {

                                    emitUiEvent(KycCoordinationEvent.KycCompleted)
                                }

                                KycMode.EDD,
                                KycMode.POA -> {

                                    // EddFlowCompleted is emitted only after postSumsubCredentials
                                    // succeeds, and it carries fromOffer even when that is null.
                                    launchCoroutine(event) { (interactor as AccountSetupUseCase).postSumsubCredentials() }
                                        .launchWithSuccess<Any?> {
                                            emitUiEvent(KycCoordinationEvent.EddFlowCompleted(
                                                offer = fromOffer,
                                            ))
                                        }
                                }
                            }
                        }

                        // A final rejection matters here only for liveness. REGULAR's
                        // VerificationFailed comes from the live state branch, and the other modes
                        // emit nothing.
                        SNSSDKState.FinallyRejected -> {

                            if(kycFlow==KycMode.LIVENESS_CHECK) {

                                onLivenessFailed()
                            }
                        }

                        // Pending counts as a pass for liveness. The other modes complete only
                        // when fromOffer is FIAT_WALLET, and otherwise emit nothing.
                        SNSSDKState.Pending -> {

                            when(kycFlow) {

                                KycMode.LIVENESS_CHECK -> {

                                    if(!completed) {

                                        completed=true

                                        emitUiEvent(KycCoordinationEvent.LivenessChallengePassed)

                                    }
                                }

                                KycMode.REGULAR,
                                KycMode.POA,
                                KycMode.TAX_REMEDIATION,
                                KycMode.EDD,
                                -> {

                                    if(fromOffer==ChallengeMessage.FIAT_WALLET) {

                                        emitUiEvent(KycCoordinationEvent.KycCompleted)
                                    }
                                }
                            }
                        }

                        // A temporary decline fails liveness but sends every other mode back to
                        // KycAction.
                        SNSSDKState.TemporarilyDeclined -> {

                             when(kycFlow) {

                                 KycMode.LIVENESS_CHECK -> onLivenessFailed()

                                 KycMode.REGULAR,
                                 KycMode.EDD,
                                 KycMode.POA,
                                 KycMode.TAX_REMEDIATION -> emitUiEvent(KycCoordinationEvent.KycAction)
                            }
                        }

                        // A final Ready is handled like Initial: liveness passes and the other
                        // modes get KycAction.
                        SNSSDKState.Ready -> {

                            when(kycFlow) {

                                KycMode.LIVENESS_CHECK -> onLivenessPassed()

                                KycMode.REGULAR,
                                KycMode.EDD,
                                KycMode.POA,
                                KycMode.TAX_REMEDIATION -> emitUiEvent(KycCoordinationEvent.KycAction)
                            }
                        }
                    }
                }

                else -> {

                    // A result other than SuccessTermination still calls onLivenessPassed in
                    // liveness mode.
                    if(kycFlow==KycMode.LIVENESS_CHECK) {

                        onLivenessPassed()
                    }
                }
            }

            return
        }

        // Outside liveness, routing uses the loaded profile: blockedAt first, then isVerified,
        // then the verification status combined with fromOffer.
        if (event is NotificationSettingsViewModel ) {

            if(kycFlow==KycMode.LIVENESS_CHECK) {

                onLivenessPassed()

                return
            }

            val v = profileInfo

            if (v == null) {

                throw IllegalStateException("No profileInfo")
            }

            // Because blockedAt is checked first, a blocked profile is dismissed even if it is
            // also verified.
            if (v.blockedAt != null) {

                emitUiEvent(KycCoordinationEvent.DismissAction)

            } else if (v.isVerified) {

                emitUiEvent(KycCoordinationEvent.KycAction)

            } else {

                when (v.additionalInfo.sumsubVerificationStatus) {

                    SumsubVerificationStatus.TEMPORARY_DECLINED,
                    SumsubVerificationStatus.VERIFIED -> emitUiEvent(KycCoordinationEvent.KycAction)

                    // From the IN or OUT offers the user goes back to KycAction; any other
                    // fromOffer, null included, opens that offer.
                    SumsubVerificationStatus.UPLOADED -> when(fromOffer) {

                        ChallengeMessage.IN,
                        ChallengeMessage.OUT -> emitUiEvent(KycCoordinationEvent.KycAction)

                        else -> emitUiEvent(KycCoordinationEvent.OpenOffer(fromOffer))
                    }

                    SumsubVerificationStatus.PRE_CHECKING,
                    SumsubVerificationStatus.NO_PROFILE,
                    SumsubVerificationStatus.RETRY_REQUIRED,
                    SumsubVerificationStatus.FAILED -> emitUiEvent(KycCoordinationEvent.KycAction)

                    // A BLOCKED status dismisses the screen just like a non-null blockedAt.
                    SumsubVerificationStatus.BLOCKED -> emitUiEvent(KycCoordinationEvent.DismissAction)

                    SumsubVerificationStatus.DISABLED,
                    SumsubVerificationStatus.DOCUMENTS_REQUESTED -> emitUiEvent(KycCoordinationEvent.KycAction)

                    // Every status has a name above; the compiler cannot see that through them.
                    else -> Unit
                }
            }

            return
        }

        // Routing on the first profile. TEMPORARY_DECLINED, VERIFIED, UPLOADED and RETRY_REQUIRED
        // go on toward the SDK, possibly through the tutorial. Any other status, or no profile
        // yet, opens the offer.
        if (event is ClearErrorEvent) {

            val verificationstatus = profileInfo?.additionalInfo?.sumsubVerificationStatus

            when (verificationstatus) {

                SumsubVerificationStatus.TEMPORARY_DECLINED,
                SumsubVerificationStatus.VERIFIED,
                SumsubVerificationStatus.UPLOADED,
                SumsubVerificationStatus.RETRY_REQUIRED -> {

                    if(!videoTutorialRequested) {

                        // The flag key is the fixed prefix followed by the profile UUID, so each
                        // profile has its own flag; a missing value reads as false.
                        val profileUuid = ((interactor as AccountSetupUseCase).sessionStorage as UserSessionStorage).getProfileUuid()

                        //
                        // The tutorial flag is stored per profile
                        //
                        val verificationTutorialShown = ((interactor as AccountSetupUseCase).preferences as PersistentBooleanStorage)
                            .getBoolean("kyc_video_tutorial_shown" + profileUuid) ?: false

                        // Both conditions must hold: a verified profile, or one that has already
                        // seen the tutorial, skips it.
                        if (!(interactor as AccountSetupUseCase).profileMediator.isProfileVerified && !verificationTutorialShown) {
                            //
                            // Show the video tutorial once for profiles that are not verified yet
                            //
                            videoTutorialRequested = true

                            // The videos load in a coroutine and the tutorial event is sent on
                            // success. The return means this branch never dispatches OpenedFrom;
                            // LikeEvent is the handler that marks the tutorial as shown and then
                            // does so.
                            launchCoroutine(event) { (interactor as AccountSetupUseCase).loadKycEducationVideos() }
                                .launchWithSuccess<Any?> {

                                        emitUiEvent(StartVideoTutorialEvent(
                                            previewUrl = (it as KycEducationVideos).previewUrl,
                                            videoUrls = (it as KycEducationVideos).videoUrls,
                                        ))

                                }

                            return
                        }
                    }

                    // Reached when the tutorial was already requested, the profile is verified or
                    // the flag is set; it moves straight on to the OpenedFrom handler.
                    dispatchEvent(OpenedFrom)
                }

                else -> {

                    emitUiEvent(KycCoordinationEvent.OpenOffer(fromOffer))
                }
            }

            return
        }

        // Writes the same per-profile key that ClearErrorEvent reads, so later ClearErrorEvent
        // handling for this profile skips the tutorial.
        if (event is LikeEvent) {

            val profileUuid = ((interactor as AccountSetupUseCase).sessionStorage as UserSessionStorage).getProfileUuid()

            ((interactor as AccountSetupUseCase).preferences as PersistentBooleanStorage)
                .putBoolean("kyc_video_tutorial_shown" + profileUuid, true)

            dispatchEvent(OpenedFrom)

            return
        }

        // Only FIAT_WALLET goes back to KycAction; any other fromOffer, null included, opens that
        // offer.
        if (event is BalanceTypeAValue) {

            when (fromOffer) {

                ChallengeMessage.FIAT_WALLET -> emitUiEvent(KycCoordinationEvent.KycAction)

                else -> emitUiEvent(KycCoordinationEvent.OpenOffer(fromOffer))
            }

            return
        }

        // DataLivenessCheckEvent, DataTaxRemediationEvent, DataEddEvent and PoaFlowEvent share one
        // pattern. Each sets kycFlow, then launches the SDK with the event's own token, the shared
        // handler and the app language locale, without fetching a token.
        if (event is DataLivenessCheckEvent) {

            kycFlow = KycMode.LIVENESS_CHECK

            emitUiEvent(StartSumsubEvent(
                accessToken = event.token,
                tokenExpirationHandler = tokenHandler,
                locale = Locale((interactor as AccountSetupUseCase)
                    .profileMediator
                    .applicationLanguage.code)
            ))

            return
        }

        if (event is DataTaxRemediationEvent) {

            kycFlow = KycMode.TAX_REMEDIATION

            emitUiEvent(StartSumsubEvent(
                accessToken = event.token,
                tokenExpirationHandler = tokenHandler,
                locale = Locale((interactor as AccountSetupUseCase)
                    .profileMediator
                    .applicationLanguage.code)
            ))

            return
        }

        // On a final Approved, EDD shares POA's credential posting and EddFlowCompleted.
        if (event is DataEddEvent) {

            kycFlow = KycMode.EDD

            emitUiEvent(StartSumsubEvent(
                accessToken = event.token,
                tokenExpirationHandler = tokenHandler,
                locale = Locale((interactor as AccountSetupUseCase)
                    .profileMediator
                    .applicationLanguage.code)
            ))

            return
        }

        if (event is BestExecutionToggleEvent) {

            // Fetches a POA token and starts the SDK with it. kycFlow is set to POA once the
            // token arrives, and on failure nothing is sent.
            launchCoroutine(event) { (interactor as AccountSetupUseCase).fetchPoaAccessToken() }
                .launchWithSuccess<Any?> {
                    // Because the mode is set inside the success callback, a failed fetch leaves
                    // the previous kycFlow in force.
                    kycFlow = KycMode.POA
                    emitUiEvent(
                        StartSumsubEvent(
                            accessToken = (it as AccessToken).token,
                            tokenExpirationHandler = tokenHandler,
                            locale = Locale((interactor as AccountSetupUseCase)
                                .profileMediator
                                .applicationLanguage.code)
                        )
                    )
                }

            return
        }

        // Unlike BestExecutionToggleEvent, the token comes with the event, so the mode is set
        // before the launch.
        if (event is PoaFlowEvent) {

            kycFlow = KycMode.POA

            emitUiEvent(StartSumsubEvent(
                accessToken = event.token,
                tokenExpirationHandler = tokenHandler,
                locale = Locale((interactor as AccountSetupUseCase)
                    .profileMediator
                    .applicationLanguage.code)
            ))

            return
        }

    }

    /**
     * Guards liveness outcomes: whichever passed or failed path reaches it first emits, and any
     * later one emits nothing. It starts false and is only ever set to true, so it keeps its value
     * across liveness runs in this view model.
     */
    var completed = false

    /**
     * Emits LivenessChallengePassedAction, unlike the inline Approved and Pending branches, which
     * emit LivenessChallengePassed. It is called from the completion branches and from
     * NotificationSettingsViewModel in liveness mode.
     */
    fun onLivenessPassed() {

        if(completed) {
            //
            // Skip, already processed (terminated or failed previously)
            //
            return
        }

        completed=true

        emitUiEvent(KycCoordinationEvent.LivenessChallengePassedAction)

    }

    /**
     * Called for a failed, rejected or temporarily declined liveness check, from both live states
     * and completion. For example, a live Failed followed by a final FinallyRejected emits
     * LivenessChallengeFailedAction only once.
     */
    fun onLivenessFailed() {

        if(completed) {
            //
            // Skip, already processed (terminated or failed previously)
            //
            return
        }

        completed=true

        emitUiEvent(KycCoordinationEvent.LivenessChallengeFailedAction)

    }
}
