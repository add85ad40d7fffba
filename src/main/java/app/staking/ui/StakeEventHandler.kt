/*
 * Handles two callbacks for StakingOfferViewModel, with kind choosing which one. Kind 0 takes a
 * geofencing result and routes the user: a VPN opens the result screen, a restricted country
 * closes the screen, and otherwise a verified profile gets the confirmation screen and an
 * unverified one gets Sumsub. Any other kind takes a loaded offer, stores it, sets the state's
 * condition texts by offer type, and then dispatches the follow-up events.
 */
package app.staking.ui

import app.R
import app.staking.BalanceFlowSource
import app.staking.StakingConsentUseCase
import app.ui.lambda.OfferTextProvider
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingOffer
import effects.CountryRestrictedEvent

/**
 * The argument passed to invoke must match kind, or its cast throws ClassCastException.
 */
class StakeEventHandler(
    private val owner: StakingOfferViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val data = argument as AuthGeofencingData
                val owner = this.owner
                val offer = owner.offer
                // VPN is checked first, so it wins even when the country is also restricted.
                if (data.vpnDetected) {
                    owner.emitUiEvent(OpenResultScreen)
                } else if (data.countryRestricted) {
                    owner.emitEffect(CountryRestrictedEvent)
                    owner.emitUiEvent(CloseScreen)
                } else if (offer != null) {
                    val interactor = owner.interactor as BalanceFlowSource
                    val consentKyc = (interactor as StakingConsentUseCase).internalProfileMediator.isProfileVerified
                    if (consentKyc) {
                        val uuid = offer.uuid
                        val input = owner.enteredAmount
                        // If isRenewalChecked is true, the stake auto-renews; if it is false, the
                        // stake is withdrawn.
                        val renewalMode = if ((owner.stateFlow.value as StakeState).isRenewalChecked) {
                            Staking.RenewalMode.AUTO_RENEW
                        } else {
                            Staking.RenewalMode.WITHDRAW
                        }
                        val data = StakingConfirmData.StakeDraftData(
                            uuid,
                            input,
                            renewalMode,
                        )
                        owner.emitUiEvent(ShowConfirmationScreen(data))
                    } else {
                        owner.emitUiEvent(OpenSumsub)
                    }
                }
            }
            else -> {
                val offer = argument as StakingOffer
                // The offer is stored before the events below, since claimHuntItem reads
                // owner.offer and returns early when it is null.
                this.owner.offer = offer
                // SOLANA shares the flexible texts and EVM shares the fixed ones, in both this
                // when and the next.
                val termTitle = when (offer.type) {
                    Staking.Type.SOLANA,
                    Staking.Type.FLEXIBLE -> R.string.staking_conditions_flexible_title
                    Staking.Type.EVM,
                    Staking.Type.FIXED -> R.string.staking_conditions_fixed_title
                }
                val termValue = when (offer.type) {
                    Staking.Type.EVM,
                    Staking.Type.FIXED -> R.string.staking_conditions_fixed_text
                    Staking.Type.SOLANA,
                    Staking.Type.FLEXIBLE -> R.string.staking_conditions_flexible_text
                }
                this.owner.updateState(OfferTextProvider(offer, this.owner, termTitle, termValue, 2))
                this.owner.dispatchEvent(BalanceRequestEvent)
                this.owner.dispatchEvent(RefreshItemsEvent)
                this.owner.dispatchEvent(ClaimHuntItemEvent)
            }
        }
    }
}
