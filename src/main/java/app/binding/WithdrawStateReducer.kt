/*
 * Maps a fixed kind to one of many small functions over an untyped value: state copies, field
 * selectors, character tests and a few predicates. Each branch casts its input, so the caller must
 * pass the type its kind expects; otherwise the cast throws. The result is untyped as well and
 * must be cast back by the caller.
 */
package app.binding

import actionbutton.ActionButtonConfig
import app.entries.WithdrawEntry
import app.events.ExchangeTitleA
import app.events.ExchangeTitleC
import app.events11.PasswordEnterState
import app.exchange10.ExchangeProviderState
import app.password.PasswordCreateState
import app.payment.resources.PaymentTypeResources
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import app.util2.ValueFormatter
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.rate.RateData

// State updates, selectors and character checks, chosen by kind
@OptIn(kotlin.time.ExperimentalTime::class)
class WithdrawStateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val currentState = value as FiatWithdrawState
                currentState.copy(isAddDescriptionOpened = !currentState.isAddDescriptionOpened)
            }
            // Kinds 1 to 6 test one character each: '-', 'T' or 't', ':', or an ASCII digit.
            1 -> (value as Char) == '-'
            2 -> (value as Char) == '-'
            3 -> {
                val charValue = value as Char
                charValue == 'T' || charValue == 't'
            }
            4 -> (value as Char) == ':'
            5 -> (value as Char) == ':'
            6 -> {
                val charValue = value as Char
                charValue in '0'..'9'
            }
            7 -> {
                val entry = value as WithdrawEntry
                // An entry is valid when ValueFormatter accepts its value. Kind 8 accepts every
                // entry.
                ValueFormatter.isValid(entry.value)
            }
            8 -> {
                value as WithdrawEntry
                true
            }
            // Returns the button config itself once the cast succeeds.
            9 -> value as ActionButtonConfig
            // Kinds 10 and 14 set a fixed error resource. Kinds 11 and 15 clear both error fields,
            // and kinds 12 and 13 clear only the message.
            10 -> (value as PasswordEnterState).copy(errorMessageRes = 2131887501)
            11 -> (value as PasswordEnterState).copy(errorMessageRes = null, errorMessage = null)
            12 -> (value as PasswordEnterState).copy(errorMessage = null)
            13 -> (value as PasswordEnterState).copy(errorMessage = null)
            14 -> (value as PasswordEnterState).copy(errorMessageRes = 2131887501)
            15 -> (value as PasswordEnterState).copy(errorMessageRes = null, errorMessage = null)
            // Kinds 16 to 21 each select a single field of the provider state.
            16 -> (value as ExchangeProviderState).isLoading
            17 -> (value as ExchangeProviderState).isRefreshing
            18 -> (value as ExchangeProviderState).error
            19 -> (value as ExchangeProviderState).isContinueEnabled
            20 -> (value as ExchangeProviderState).title
            21 -> (value as ExchangeProviderState).provider
            22 -> {
                val data = value as ExchangePaymentData
                // Maps the payment data's type to its resources.
                PaymentTypeResources.forType(data.type)
            }
            // Kinds 23 to 25 copy the provider state with loading turned off or with a fixed
            // title.
            23 -> (value as ExchangeProviderState).copy(isLoading = false)
            24 -> (value as ExchangeProviderState).copy(title = ExchangeTitleA)
            25 -> (value as ExchangeProviderState).copy(title = ExchangeTitleC)
            // Returns the value unchanged if it is a List. A null value fails the cast.
            26 -> value as List<*>
            27 -> {
                val rate = value as RateData
                val timestamp = rate.timestamp
                val instant = Instant.fromEpochMilliseconds(timestamp)
                val timeZone = TimeZone.UTC
                // True when the timestamp, read as epoch milliseconds, falls in hour 0 UTC. For
                // example, 3600000 is 01:00 UTC and gives false.
                instant.toLocalDateTime(timeZone).hour == 0
            }
            28 -> {
                // Configures the semantics scope and returns Unit, so the result carries no value.
                SemanticsHelper.configure(value as SemanticsScope)
                Unit
            }
            else -> (value as PasswordCreateState).copy()
        }
    }
}
