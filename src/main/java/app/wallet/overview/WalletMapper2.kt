package app.wallet.overview

import Cq.n0_2
import Gd.t_2
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.result.SessionMode
import com.garvatro.components.interfaces.model.paymentsession.PaymentMethod
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.enums.transaction.TransactionStatus
import dr.h_2
import items.ItemModel
import m0.p_2
import wallet.io.j_2
import o0.H_2
import serializers.AnySerializer
import serializers.DateSerializer
import serializers.LocalDateTimeSerializer
import v1.d0_2
import validation.ValidationState
import java.time.LocalDateTime
import java.util.Date

// Holds several small function bodies; [variant] selects which one runs.
public class WalletMapper2(
    public val variant: Int
) : Function1<Any?, Any?> {

    public constructor(variant: Int, source: p_2) : this(7)

    override fun invoke(o: Any?): Any? {
        return when (variant) {
            // True only when the rate's source currency is a crypto currency.
            0 -> (o as RateData).sourceCurrency is Currency.Crypto
            1 -> (o as RateData).sourceCurrency.systemCode
            // Variants 2 and 3 set and clear the refresh flag around loading.
            2 -> (o as WalletsState).copy(isRefreshing = true)
            3 -> (o as WalletsState).copy(isRefreshing = false)
            4 -> {
                o as Int
                null
            }
            5 -> {
                o as d0_2
                Unit
            }
            6 -> {
                val list = o as List<*>
                // The list needs at least two numeric entries; fewer throws
                // IndexOutOfBoundsException.
                m0.A_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            7 -> {
                o as H_2
                Unit
            }
            8 -> (o as PaymentMethod).cardSchemes
            // Null when the payment method has no card parameters.
            9 -> (o as PaymentMethod).cardParameters?.allowedCardNetworks
            10 -> {
                val state = o as ValidationState
                // Without a value, validity alone decides; with one, it must also be confirmed.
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
            13 -> (o as ItemModel).primary
            14 -> (o as ItemModel).tertiary
            15 -> (o as ItemModel).secondary
            16 -> (o as Transaction).uuid
            17 -> (o as RateData).rate
            // A null input counts as nonzero, since null != 0.0 is true.
            18 -> (o as Double?) != 0.0
            19 -> {
                val transaction = o as Transaction
                // True for canceled, declined, done or pending; every other status gives false.
                transaction.status == TransactionStatus.CANCELED ||
                    transaction.status == TransactionStatus.DECLINED ||
                    transaction.status == TransactionStatus.DONE ||
                    transaction.status == TransactionStatus.PENDING
            }
            20 -> {
                o as j_2
                Unit
            }
            21 -> {
                val builder = o as h_2
                builder.a = true
                builder.c = true
                builder.b = false
                builder.d = true
                val module = t_2()
                // LocalDateTime, Date and Any are each paired with a serializer before the module
                // is built.
                module.c(LocalDateTime::class, LocalDateTimeSerializer)
                module.c(Date::class, DateSerializer)
                module.c(Any::class, AnySerializer)
                builder.m = module.a()
                Unit
            }
            22 -> {
                o as d0_2
                Unit
            }
            23 -> {
                val list = o as List<*>
                // Same two-entry requirement as variant 6.
                n0.z_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            24 -> {
                o as Int
                emptyList<Any>()
            }
            25 -> {
                o as Int
                n0.A_2.a
                -1
            }
            26 -> (o as PaymentMethod).cardSchemes
            27 -> (o as PaymentMethod).cardSchemes
            28 -> {
                val intent = o as Intent
                // Sets local session mode and turns show_congestion on.
                intent.putExtra("mode", SessionMode.LOCAL)
                intent.putExtra("show_congestion", true)
                Unit
            }
            else -> {
                o as n0_2
                Unit
            }
        }
    }
}
