/*
 * Turns results handed back to the SumsubViewModel into events, with the branch fixed by the
 * integer kind given at construction. Each kind casts its argument to the type it expects, so
 * pairing a kind with the wrong result throws ClassCastException. Kind 1 also stores the profile
 * on the view model before routing it by block state, address status and verification status. The
 * other kinds each emit a single event, and any unknown kind sends KycAction.
 */
package app.kyc

import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.enums.aml.AddressVerificationStatus
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import java.util.Locale

// Shared callback of the view model; [kind] selects which result it handles.
internal class SumsubActionMapper(
    private val viewModel: SumsubViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(action: Any?) {
        when (kind) {
            // Kind 0 expects the token string and passes it through dispatchEvent rather than
            // sendEvent.
            0 -> viewModel.dispatchEvent(PoaFlowEvent(action as String))

            1 -> {
                // Kind 1 expects ProfileInfoData; the cast smart-casts action for the whole
                // branch, and the profile is logged and stored before any early return.
                action as ProfileInfoData
                viewModel.logInfo("SumsubLog SumsubViewModel.loadData() $action")
                viewModel.profileInfo = action

                // A blocked profile goes straight to ClaimRewardContinuation, skipping both the
                // address and the verification checks.
                if (action.blockedAt != null) {
                    viewModel.sendEvent(ClaimRewardContinuation)
                    return
                }

                // Needs equalsMoneyEnabledState true, a FIAT_WALLET and expired proof of address;
                // the == true test treats a null poaIsExpired as not expired.
                if (viewModel.equalsMoneyEnabledState.value &&
                    viewModel.walletType == ChallengeMessage.FIAT_WALLET &&
                    action.additionalInfo.poaIsExpired == true
                ) {
                    // Address status alone picks the event here; PENDING and IN_REVIEW both send
                    // BuyEvent.
                    when (action.additionalInfo.addressVerificationStatus) {
                        AddressVerificationStatus.REJECTED -> viewModel.sendEvent(AmountUiModel)
                        AddressVerificationStatus.PENDING, AddressVerificationStatus.IN_REVIEW -> viewModel.sendEvent(BuyEvent)
                        AddressVerificationStatus.FAILED -> viewModel.sendEvent(ProfileDataContinuation)
                        AddressVerificationStatus.APPROVED -> viewModel.sendEvent(SellEvent)
                    }
                    // Returning keeps the Sumsub status below from also sending an event.
                    return
                }

                val status = action.additionalInfo.sumsubVerificationStatus

                when (status) {
                    SumsubVerificationStatus.REJECTED -> {
                        // For FUND and FIAT_WALLET a rejection dispatches ClearErrorEvent; any
                        // other wallet type sends Action.
                        if (viewModel.walletType == ChallengeMessage.FUND || viewModel.walletType == ChallengeMessage.FIAT_WALLET) {
                            viewModel.dispatchEvent(ClearErrorEvent)
                        } else {
                            viewModel.sendEvent(Action)
                        }
                    }

                    // Same wallet split as REJECTED, but the fallback for other wallet types is
                    // DashboardEvent.
                    SumsubVerificationStatus.FAILED, SumsubVerificationStatus.APPROVED_DEGRADED -> {
                        if (viewModel.walletType == ChallengeMessage.FUND || viewModel.walletType == ChallengeMessage.FIAT_WALLET) {
                            viewModel.dispatchEvent(ClearErrorEvent)
                        } else {
                            viewModel.sendEvent(DashboardEvent)
                        }
                    }

                    SumsubVerificationStatus.APPROVED_ALTERNATIVE, SumsubVerificationStatus.GREEN -> {
                        // A green status still needs isVerified; without it the user gets
                        // ChallengeDetailsEvent, as NOT_INITIATED does.
                        if (action.isVerified) {
                            viewModel.sendEvent(AsyncEvent(viewModel.walletType))
                        } else {
                            viewModel.sendEvent(ChallengeDetailsEvent)
                        }
                    }

                    SumsubVerificationStatus.RED, SumsubVerificationStatus.RETRY -> {
                        viewModel.sendEvent(ConfirmEvent)
                    }

                    SumsubVerificationStatus.COMPLETED -> {
                        viewModel.sendEvent(ClaimRewardContinuation)
                    }

                    SumsubVerificationStatus.PENDING -> {
                        viewModel.sendEvent(KycAction)
                    }

                    SumsubVerificationStatus.NOT_INITIATED -> {
                        viewModel.sendEvent(ChallengeDetailsEvent)
                    }
                }
            }

            2 -> {
                // Kind 2 expects the access token and builds the start event with the mediator's
                // expiration handler and a Locale made from the app language code.
                viewModel.sendEvent(
                    StartSumsubEvent(
                        accessToken = action as String,
                        tokenExpirationHandler = viewModel.interactor.sumsubMediator.tokenExpirationHandler,
                        locale = Locale(viewModel.interactor.profileMediator.getApplicationLanguage().code)
                    )
                )
            }

            // Kind 3 ignores action and sends AsyncEvent for the current wallet type.
            3 -> viewModel.sendEvent(AsyncEvent(viewModel.walletType))

            4 -> {
                // Kind 4 expects the (url, stories) pair; the list cast is unchecked, so wrong
                // element types surface only when items are read.
                action as Pair<*, *>
                viewModel.sendEvent(
                    StartVideoTutorialEvent(
                        tutorialUrl = action.first as String,
                        stories = action.second as List<StoryModelData>
                    )
                )
            }

            else -> viewModel.sendEvent(KycAction)
        }
    }
}
