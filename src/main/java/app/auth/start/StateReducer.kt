/*
 * Writes one string into one of many screen states or Android objects, choosing the target by an
 * integer code. Most codes cast the argument to a state data class and return a copy with one
 * field replaced. Codes 6, 7 and 8 write into the argument in place and return Unit. The caller
 * must pass an object of the type its code expects.
 */
package app.auth.start

import android.content.Intent
import app.binding.FiatWithdrawState
import app.quariria.QuariRiaState
import app.events.RefreshingIn
import app.exchange10.ExchangeProviderState
import app.exchange8.ExchangeState
import app.exchange9.ExchangePairsState
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.password.PasswordCreateState
import app.send.SendDataState
import app.settings2.SettingsState
import app.ui.notify.WaitingDepositState
import flow.DeeplinkMode
import exchange2.BuySellState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import com.jalronex.domain.enums.VengaLocale

// Shared update lambda: [kind] selects the target object and the field that receives [payload].
class StateReducer(val payload: String, val kind: Int) : (Any?) -> Any? {
    /**
     * A mismatched object fails with ClassCastException, and any code outside 0 to 20, negatives
     * included, falls to the last branch.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as AuthStartOtpState).copy(otp = payload)
        // first throws NoSuchElementException when no VengaLocale has a locale equal to payload.
        1 -> (o as WaitingDepositState).copy(vengaLocale = VengaLocale.entries.first { it.locale == payload })
        2 -> (o as ExchangeState).copy(periodText = ErrorText(payload))
        3 -> (o as BuySellState).copy(toText = payload)
        // Unlike code 3, this also clears both error texts and enables the continue button.
        4 -> (o as BuySellState).copy(
            fromErrorText = null, toText = payload, toErrorText = null, isContinueButtonIsEnabled = true
        )
        5 -> (o as BuySellState).copy(fromText = payload)
        // Assigns the semantics text on the receiver itself; the Unit result carries no new state.
        6 -> {
            (o as SemanticsPropertyReceiver).text = AnnotatedString(payload)
            Unit
        }
        7 -> {
            (o as SemanticsPropertyReceiver).text = AnnotatedString(payload)
            Unit
        }
        // Adds the code and the AUTH deeplink mode as extras on the given intent itself.
        8 -> {
            val intent = o as Intent
            intent.putExtra("otp_code", payload)
            intent.putExtra("deeplink_mode", DeeplinkMode.AUTH)
            Unit
        }
        9 -> (o as SendDataState).copy(address = payload)
        10 -> (o as SettingsState).copy(helpCenterUrl = payload)
        11 -> (o as QuariRiaState).copy(email = payload)
        12 -> (o as ExchangePairsState).copy(searchText = payload)
        // The payload is wrapped with a fixed resource id instead of being stored as plain text.
        13 -> (o as FiatWithdrawState).copy(iban = StringResource(2131886931, payload))
        14 -> (o as FiatWithdrawState).copy(amount = payload)
        15 -> (o as FiatWithdrawState).copy(description = payload)
        16 -> (o as FiatWithdrawState).copy(rateAmount = payload)
        17 -> (o as PasswordCreateState).copy(password = payload)
        18 -> (o as PasswordCreateState).copy(repeatPassword = payload)
        19 -> (o as PasswordCreateState).copy(password = payload)
        20 -> (o as PasswordCreateState).copy(repeatPassword = payload)
        else -> (o as ExchangeProviderState).copy(title = RefreshingIn(payload))
    }
}
