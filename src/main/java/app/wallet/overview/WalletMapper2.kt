/*
 * Packs unrelated one-argument functions into one class: each variant casts its argument to the
 * type it expects and returns a field, a computed flag, a new state or Unit. Variants 2 and 3 copy
 * a WalletsState with isRefreshing set to true or false, and loadingScopeCoroutine uses them that
 * way. Other variants read rate, payment method, colour scheme and transaction fields, build lazy
 * list or grid states from a two-number list, or configure a JSON builder or an intent. A caller
 * must pass the type that its chosen variant casts to.
 */
package app.wallet.overview

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.result.SessionMode
import com.garvatro.components.interfaces.model.paymentsession.PaymentMethod
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.enums.transaction.TransactionStatus
import app.coroutines3.JsonAnySerializer
import com.ixrevan.sns.internal.core.data.serializer.DateSerializer
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import serializers.LocalDateTimeSerializer
import validation.ValidationState
import java.time.LocalDateTime
import java.util.Date

// Holds several small function bodies; [variant] selects which one runs.
@OptIn(ExperimentalFoundationApi::class)
public class WalletMapper2(
    public val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Ignores source and always selects variant 7, which only casts its argument to
     * NestedPrefetchScope and returns Unit.
     */
    public constructor(variant: Int, source: LazyListPrefetchStrategy) : this(7)

    override fun invoke(o: Any?): Any? {
        // Each branch casts with as, so an argument of the wrong type throws ClassCastException
        // instead of returning null.
        return when (variant) {
            // True only when the rate's source currency is a crypto currency.
            0 -> (o as RateData).sourceCurrency is Currency.Crypto
            1 -> (o as RateData).sourceCurrency.systemCode
            2 -> (o as WalletsState).copy(isRefreshing = true)
            3 -> (o as WalletsState).copy(isRefreshing = false)
            4 -> {
                // Checks only that the argument is an Int; this variant always returns null.
                o as Int
                null
            }
            5 -> {
                o as Placeable.PlacementScope
                Unit
            }
            6 -> {
                // Expects at least two numbers: the first visible item index, then the scroll
                // offset. For [3, 40] the state starts at item 3, offset 40, and a shorter list
                // throws IndexOutOfBoundsException.
                val list = o as List<*>
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            7 -> {
                o as NestedPrefetchScope
                Unit
            }
            8 -> (o as PaymentMethod).cardSchemes
            // Null when the payment method has no card parameters.
            9 -> (o as PaymentMethod).cardParameters?.allowedCardNetworks
            10 -> {
                val state = o as ValidationState
                // A missing value needs only isValid, but a present value must also be confirmed,
                // so isValid true with isConfirmed false gives false.
                if (state.value == null) {
                    state.isValid
                } else {
                    state.isValid && state.isConfirmed
                }
            }
            11 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            12 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            13 -> (o as ColorScheme).primary
            14 -> (o as ColorScheme).tertiary
            15 -> (o as ColorScheme).secondary
            16 -> (o as Transaction).uuid
            17 -> (o as RateData).rate
            // A null rate counts as non-zero: null gives true, 0.0 gives false and 1.5 gives true.
            18 -> (o as Double?) != 0.0
            19 -> {
                val transaction = o as Transaction
                // True for CANCELED, DECLINED, DONE and PENDING, and false for any other status.
                transaction.status == TransactionStatus.CANCELED ||
                    transaction.status == TransactionStatus.DECLINED ||
                    transaction.status == TransactionStatus.DONE ||
                    transaction.status == TransactionStatus.PENDING
            }
            20 -> {
                // A no-op on a library type that stands under an optimiser name no file declares.
                o as Any
                Unit
            }
            21 -> {
                // Defaults are written, unknown keys and non-strict input are accepted, and null
                // properties are left out of the output; contextual serializers are registered for
                // LocalDateTime, Date and Any.
                val builder = o as JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.isLenient = true
                builder.serializersModule = SerializersModule {
                    contextual(LocalDateTime::class, LocalDateTimeSerializer)
                    @Suppress("UNCHECKED_CAST")
                    contextual(Date::class, DateSerializer.INSTANCE as KSerializer<Date>)
                    contextual(Any::class, JsonAnySerializer)
                }
                Unit
            }
            22 -> {
                o as Placeable.PlacementScope
                Unit
            }
            23 -> {
                // Uses the same two-number layout as variant 6 but builds a grid state.
                val list = o as List<*>
                LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            24 -> {
                o as Int
                emptyList<Any>()
            }
            25 -> {
                o as Int
                LazyGridState.Saver
                -1
            }
            // Variants 26 and 27 return the same field as variant 8.
            26 -> (o as PaymentMethod).cardSchemes
            27 -> (o as PaymentMethod).cardSchemes
            28 -> {
                val intent = o as Intent
                // Adds the local session mode and the show_congestion flag as extras, changing the
                // passed intent in place.
                intent.putExtra("mode", SessionMode.LOCAL)
                intent.putExtra("show_congestion", true)
                Unit
            }
            else -> {
                // Any variant outside 0 to 28 expects a Job and does nothing with it.
                o as Job
                Unit
            }
        }
    }
}
