/*
 * On each invoke, kind picks one body, and that body casts the input to the type it expects, so a
 * mismatched input throws ClassCastException. Many bodies return a copy of a screen state with one
 * field changed. Kinds 10 to 14 write a navigation extra into an Intent. Other kinds pass the
 * value on to another helper, read a field or only cast.
 */
package app.fiat

import android.content.Intent
import android.view.View
import app.email.AccountBlockedState
import app.keyboard.StringResource
import app.events.base.SendConfirmState
import app.send.SendDataState
import com.jalronex.domain.entities.data.rate.RateData
import java.io.FileReader

// Shared single-argument lambdas, selected by kind.
class ScreenActionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Ends a refresh by returning the state with refreshing cleared.
            0 -> {
                (input as FiatWalletState).copy(refreshing = false)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = input as Map.Entry<po.g_2, Any?>
                R0.a_2(2, entry.key.a, entry.value)
            }

            // Like kind 1, except that the key is a String mapped through Y4_2.b before the call.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = input as Map.Entry<String, Any?>
                R0.a_2(2, app.support.Y4_2.b(entry.key), entry.value)
            }

            3 -> {
                (input as po.g_2).a
            }

            4 -> {
                app.support.Y4_2.b(input as String)
            }

            5 -> {
                Ie.c_2.c(input as FileReader)
            }

            // Kinds 6, 9, 23 and 28 only cast the input, so a wrong type throws; 23 and 28 return
            // the input itself, while 6 and 9 return Unit.
            6 -> {
                input as I1.V_2
                Unit
            }

            7 -> {
                val state = input as SendConfirmState
                SendConfirmState(state.list, true)
            }

            // The receiver is cast from B_2 to k_2 before f is called, so a B_2 that is not a k_2
            // throws.
            8 -> {
                val receiver = input as F1.B_2
                (receiver as F1.k_2).f(F1.w_2.e, Unit)
                Unit
            }

            9 -> {
                input as View
                Unit
            }

            // Kinds 10 to 14 change the passed Intent in place, each setting the navigation extra
            // to a different screen key, and return Unit rather than the Intent.
            10 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_wallet")
                Unit
            }

            11 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_earn")
                Unit
            }

            12 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_tio_onboarding")
                Unit
            }

            13 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_exchange")
                Unit
            }

            14 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_settings")
                Unit
            }

            // Kinds 15 to 22 each return a SendDataState copy with one field changed, and the
            // input object keeps its old values.
            15 -> {
                (input as SendDataState).copy(isCoinSelectEnabled = false)
            }

            16 -> {
                (input as SendDataState).copy(errorMessageResId = 2131887815)
            }

            17 -> {
                (input as SendDataState).copy(errorMessageResId = 2131887809)
            }

            // Only the nested amountState changes here, with its errorText set; every other
            // SendDataState field is kept.
            18 -> {
                val state = input as SendDataState
                state.copy(
                    amountState = state.amountState.copy(errorText = StringResource(2131886938)),
                )
            }

            19 -> {
                (input as SendDataState).copy(errorMessageResId = 2131887815)
            }

            20 -> {
                (input as SendDataState).copy(errorMessageResId = 2131887809)
            }

            // Flips isExpanded, so applying this twice gives back the original value.
            21 -> {
                val state = input as SendDataState
                state.copy(isExpanded = !state.isExpanded)
            }

            22 -> {
                (input as SendDataState).copy(isLoading = true)
            }

            23 -> {
                input as ru.a_2
            }

            24 -> {
                (input as AccountBlockedState).copy(isFiatTransfersBlocked = false)
            }

            25 -> {
                (input as AccountBlockedState).copy(isFiatTransfersBlocked = false)
            }

            26 -> {
                (input as RateData).sourceCurrency
            }

            // Newlines become the two characters backslash and n, and spaces become &nbsp;. For
            // example, "a b" followed by a newline becomes "a&nbsp;b\n".
            27 -> {
                (input as MatchResult).value.replace("\n", "\\n").replace(" ", "&nbsp;")
            }

            28 -> {
                input as su.a_2
            }

            else -> {
                // Any other kind, including negative ones, accepts null or an I1.V_2 and returns
                // Unit; any other input type throws.
                input as I1.V_2?
                Unit
            }
        }
    }
}
