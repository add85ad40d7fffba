/*
 * Applies one boolean to one field of a state object, with an integer code choosing the field and
 * the type the argument is cast to. Each call returns a new copy with that field set, so the input
 * object is left as it was. Code 0 instead passes the boolean to F1.y_2.e with a semantics
 * receiver and returns Unit. Any code above 17 falls through to isButtonEnabled on
 * ExchangeProviderState. An argument of the wrong type for the code throws ClassCastException.
 */
package feature.otp

import com.jalronex.application.R

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.quariria.QuariRiaState
import app.exchange.order.ExchangeMarketOrderState
import app.exchange10.ExchangeProviderState
import app.otp.OtpState
import app.password.PasswordCreateState
import app.send.SendDataState

class StateUpdater(val enabled: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            F1.y_2.e(it as SemanticsPropertyReceiver, enabled)
            Unit
        }
        1 -> (it as SendDataState).copy(isFeePromo = enabled)
        2 -> (it as SendDataState).copy(isSendViaInternalChecked = enabled)
        // Setting the flag also clears any error on the state, whether the boolean is true or
        // false.
        3 -> (it as QuariRiaState).copy(error = null, isContinueButtonEnabled = enabled)
        4 -> (it as OtpState).copy(error = null, isContinueButtonEnabled = enabled)
        5 -> (it as ExchangeMarketOrderState).copy(isSwapInNavBar = enabled)
        6 -> (it as PasswordCreateState).copy(isConsentsChecked = enabled)
        7 -> (it as PasswordCreateState).copy(isCustodyPolicyVisible = enabled)
        8 -> (it as PasswordCreateState).copy(isExecutionPolicyVisible = enabled)
        9 -> (it as PasswordCreateState).copy(isContinueButtonEnabled = enabled)
        10 -> (it as PasswordCreateState).copy(isLoading = enabled)
        11 -> (it as PasswordCreateState).copy(isConsentsChecked = enabled)
        12 -> (it as PasswordCreateState).copy(isCustodyPolicyVisible = enabled)
        13 -> (it as PasswordCreateState).copy(isExecutionPolicyVisible = enabled)
        14 -> (it as PasswordCreateState).copy(isContinueButtonEnabled = enabled)
        15 -> (it as PasswordCreateState).copy(isLoading = enabled)
        // The boolean picks the label: true gives buy_button_another_fiat and false gives
        // exchange_cancel.
        16 -> (it as ExchangeProviderState).copy(buttonStringId = if (enabled) R.string.buy_button_another_fiat else R.string.exchange_cancel)
        17 -> (it as ExchangeProviderState).copy(isRefreshingEnabled = enabled)
        else -> (it as ExchangeProviderState).copy(isButtonEnabled = enabled)
    }
}
