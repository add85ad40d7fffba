/*
 * Runs one of several lambda bodies on the value it captured when built, chosen once by switchId.
 * Each call casts capturedValue and the argument to the types its case expects, so an id paired
 * with the wrong types fails with ClassCastException. Side-effect cases (emitting an effect,
 * sending a screen event, filling an Intent) return Unit, while reducer cases return a copy of the
 * given state.
 */
package accountcreation.lambda

import accountcreation.AccountCreatedEffect
import accountcreation.PhoneFlowViewModel
import android.content.Intent
import app.challenges.ChallengeEvent
import app.challenges.ChallengesFragment
import app.kyc2.DashboardFragment
import app.kyc2.DashboardState
import app.kyc2.EddBanner
import app.kyc2.ShowZeroFee
import app.kyc2.StartTrading
import app.kyc2.TaxInfoBannerState
import app.kyc2.VerificationEvent
import app.phone.verify.PhoneVerificationFragment
import app.phone.verify.PhoneVerificationState
import app.phone.verify.ScreenEvent2
import app.phone.verify.SetPhoneDataEvent
import app.phone.verify.SetPhoneMaskEvent
import com.jalronex.domain.entities.data.wallet.CreateIbanData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.enums.aml.SumsubVerificationStatus

/**
 * The project's cases of the merged accountcreation.BoundLambda (whose other cases are Compose
 * border drawing, scroll and kotlinx-serialization descriptor internals, which stay out): the
 * lambda body chosen by [switchId], working on the single [capturedValue] it was created with.
 * The ids are the merged class's, so the callers keep their calls.
 */
class BoundLambda(
    val switchId: Int,
    val capturedValue: Any?,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any = when (switchId) {
        0 -> {
            val viewModel = capturedValue as PhoneFlowViewModel
            val data = value as CreateIbanData
            // Only a non-FAILED IBAN result emits the created effect; a FAILED one returns Unit
            // without telling the screen anything.
            if (data.state != IbanState.FAILED) {
                viewModel.emitUiEvent(AccountCreatedEffect(FiatWalletId.Actual(data.fiatWalletUuid)))
            }
            // Returns Unit because invoke's return type is the non-null Any.
            Unit
        }
        1 -> {
            (capturedValue as PhoneVerificationFragment).sendEvent(value as ScreenEvent2)
            Unit
        }
        2 -> {
            val state = value as PhoneVerificationState
            // Keeps every other field and only swaps the mask the captured event carries.
            state.copy(phoneMask = (capturedValue as SetPhoneMaskEvent).mask)
        }
        3 -> {
            val event = capturedValue as SetPhoneDataEvent
            (value as PhoneVerificationState).copy(phoneData = event.data, phoneNumber = "")
        }
        // Ids 4 to 6 have no case and fall through to the else branch, which throws.
        7 -> {
            val it = capturedValue as StartTrading
            val intent = value as Intent
            intent.putExtra("CURRENCY_FROM", it.currencyFrom)
            intent.putExtra("CURRENCY_TO", it.currencyTo)
            intent.putExtra("IS_SWAP_IN_NAV_BAR", true)
            Unit
        }
        8 -> {
            (capturedValue as DashboardFragment).sendEvent(value as com.jalronex.application.ui.base.events.BaseEvent)
            Unit
        }
        9 -> {
            val data = capturedValue as ShowZeroFee
            val intent = value as Intent
            // The URLs are copied into an ArrayList so the list matches an Intent extra overload.
            intent.putExtra("video_url_list", ArrayList(data.urls))
            intent.putExtra("preview_url", data.previewUrl)
            Unit
        }
        10 -> (value as DashboardState).copy(eddBanner = capturedValue as EddBanner)
        // The cast is nullable, so a null captured value clears the tax banner instead of failing.
        11 -> (value as DashboardState).copy(taxInfoBanner = capturedValue as TaxInfoBannerState?)
        12 -> (value as DashboardState).copy(sumsubVerificationStatus = capturedValue as SumsubVerificationStatus)
        13 -> {
            (capturedValue as ChallengesFragment).sendEvent(value as ChallengeEvent)
            Unit
        }
        else -> throw IllegalArgumentException("No project case $switchId")
    }
}
