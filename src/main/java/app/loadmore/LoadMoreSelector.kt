/*
 * Maps a fixed integer id to one of many small unary functions: field reads, copies with some
 * values reset, calls that only return Unit, and a chip-to-key mapping. Each branch casts its
 * argument to the type it expects, so another type, or null, makes it throw. Branch 24 is the
 * exception and accepts anything.
 */
package app.loadmore

import F1.B_2
import F1.z_2
import app.binding.FiatWithdrawState
import app.consent2.TextItem
import app.exchange.order.ExchangeMarketOrderState
import app.exchange9.ExchangePairsState
import app.otp.OtpState
import c0.K_2
import java.util.Locale
import compose.foundation.n0_2
import ui.chip.ChipValue
import androidx.compose.ui.Modifier

// Holds several small selector and state-update functions; id picks which one runs.
class LoadMoreSelector(val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (id) {
        // Returns the argument unchanged; the cast only checks its type.
        0 -> o as LoadMoreConfig
        1 -> (o as FiatWithdrawState).component1()
        2 -> (o as FiatWithdrawState).component2()
        3 -> (o as FiatWithdrawState).component3()
        4 -> (o as FiatWithdrawState).component4()
        5 -> (o as FiatWithdrawState).component5()
        6 -> (o as FiatWithdrawState).component6()
        7 -> {
            val state = o as FiatWithdrawState
            // Builds a new state through copy. It keeps the first, second and fifth values, clears
            // the third to null, sets the fourth to true and sets the sixth to false.
            state.copy(state.component1(), state.component2(), null, true, state.component5(), false)
        }
        8 -> {
            o as String
            Unit
        }
        9 -> {
            val state = o as ExchangeMarketOrderState
            // Copy whose fifteenth value is false; all other values are carried over.
            state.copy(
                state.component1(),
                state.component2(),
                state.component3(),
                state.component4(),
                state.component5(),
                state.component6(),
                state.component7(),
                state.component8(),
                state.component9(),
                state.component10(),
                state.component11(),
                state.component12(),
                state.component13(),
                state.component14(),
                false,
            )
        }
        10 -> {
            val state = o as ExchangeMarketOrderState
            // Gives the same result as branch 9.
            state.copy(
                state.component1(),
                state.component2(),
                state.component3(),
                state.component4(),
                state.component5(),
                state.component6(),
                state.component7(),
                state.component8(),
                state.component9(),
                state.component10(),
                state.component11(),
                state.component12(),
                state.component13(),
                state.component14(),
                false,
            )
        }
        11 -> {
            o as Unit
            Unit
        }
        12 -> {
            val state = o as ExchangeMarketOrderState
            // Copy with the tenth and fourteenth values set to false; the rest are kept.
            state.copy(
                state.component1(),
                state.component2(),
                state.component3(),
                state.component4(),
                state.component5(),
                state.component6(),
                state.component7(),
                state.component8(),
                state.component9(),
                false,
                state.component11(),
                state.component12(),
                state.component13(),
                false,
                state.component15(),
            )
        }
        13 -> {
            z_2.a(o as B_2)
            Unit
        }
        14 -> {
            z_2.a(o as B_2)
            Unit
        }
        15 -> {
            z_2.a(o as B_2)
            Unit
        }
        16 -> {
            (o as K_2).a = 1000
            Unit
        }
        17 -> {
            val chip = o as ChipValue
            // Trimming and lowercasing with Locale.ROOT keeps matching independent of the device
            // locale, so " MAX " gives "amount_chip_max". Unmatched text is appended untrimmed and
            // in its original case, so "10%" gives "amount_chip_10%".
            when (chip.text.trim().lowercase(Locale.ROOT)) {
                "25%" -> "amount_chip_25"
                "50%" -> "amount_chip_50"
                "75%" -> "amount_chip_75"
                "max" -> "amount_chip_max"
                else -> "amount_chip_" + chip.text
            }
        }
        18 -> {
            o as Boolean
            Unit
        }
        19 -> (o as OtpState).component2()
        20 -> (o as OtpState).component1()
        21 -> (o as OtpState).component3()
        // Replaces only the first property with an empty string; the others keep their values
        // through copy's defaults.
        22 -> (o as OtpState).copy("")
        23 -> (o as Sequence<*>).iterator()
        // This is the only branch that accepts null without throwing, and it returns true for it.
        24 -> o == null
        25 -> {
            z_2.a(o as B_2)
            Unit
        }
        26 -> {
            o as String
            Unit
        }
        27 -> {
            o as n0_2
            // The argument is otherwise ignored. The result is always Modifier.
            Modifier
        }
        // Any id other than 0 to 28, including negative ones, falls to the else branch, which
        // expects an ExchangePairsState.
        28 -> (o as TextItem).text
        else -> (o as ExchangePairsState).pairs
    }
}
