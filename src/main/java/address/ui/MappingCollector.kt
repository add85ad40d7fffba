/*
 * Acts as one reusable flow collector that maps or filters each upstream value before passing it
 * to a downstream collector. The integer selector fixed at construction picks a single branch of
 * emit, and every value that instance receives takes that same branch. Each branch casts the value
 * to the type it expects, so a value of another type fails with a cast exception that surfaces in
 * the upstream collection. Branches either emit exactly one derived value, emit nothing to drop
 * the value, flatten a nested flow, or throw to end the flow.
 */
package address.ui

import M2.a0_2
import M2.d0_2
import M2.d_2
import M2.k0_2
import M2.l0_2
import addressform.AddressFieldUtils
import com.garvatro.components.interfaces.model.contact.Country
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.enums.profile.ProfileSectionType
import conversation.ConversationScreenState
import app.events6.BackspaceEvent
import app.events6.ErrorEvent
import events.SubmitEvent
import app.events6.TextChangedEvent
import app.keyboard.TextResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import connection.ConnectionStatus
import sorting.ConditionComparator
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds no state besides the two constructor fields, so one instance can be reused for successive
 * emissions in the same branch.
 */
class MappingCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val selector: Int) : FlowCollector<Any?> {
    /**
     * Emission suspends until downstream has handled the result, which keeps upstream
     * back-pressure intact.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                value as Country

                downstream.emit(AddressFieldUtils.supportedCountries.value.contains(value))
            }
            1 -> {
                value as Currency?

                downstream.emit(value != null)
            }
            2 -> {
                value as Currency?

                downstream.emit(value != null)
            }
            3 -> {
                value as String

                downstream.emit(value.isNotBlank())
            }
            4 -> {
                value as String

                downstream.emit(value.isNotBlank())
            }
            5 -> {
                value as ExchangeQuoteData?

                downstream.emit(value != null)
            }
            6 -> {
                value as TextResolver?

                downstream.emit(value == null)
            }
            7 -> {
                value as Flow<Any?>

                // Forwards every element of the inner flow before returning, so the next outer
                // value is not handled until this inner flow completes.
                collectFrom(value)
            }
            8 -> {
                // Drops nulls so downstream sees only non-null values.
                value ?: return

                (downstream as FlowCollector<Any>).emit(value)
            }
            9 -> {
                value as m0.p_2

                // Share of the "balance_card" item that lies inside the viewport
                val item = value.k.firstOrNull { (it as m0.q_2).i == "balance_card" }
                // Worked example: offset 100, size 200, start 0, end 250 gives visible = min(300,
                // 250) - max(100, 0) = 150, so the fraction is 0.75.
                val fraction = if (item == null) {
                    0f
                } else {
                    val start = value.l
                    val end = value.m
                    val measured = item as m0.q_2
                    val size = measured.m
                    val offset = measured.l
                    // An item lying wholly outside the range gives a negative overlap, and that
                    // overlap is clamped to 0 below.
                    val visible = minOf(offset + size, end) - maxOf(offset, start)
                    (if (visible < 0) 0 else visible).toFloat() / size
                }
                downstream.emit(fraction)
            }
            10 -> {
                value as List<*>

                (downstream as FlowCollector<Any>).emit(value.find { (it as Currency.Fiat).code == FiatCurrencyCode.EUR.systemCode }
                    ?: return)
            }
            11 -> {
                value as ProfileInfoData

                downstream.emit(value.additionalInfo.sumsubVerificationStatus.isEdd)
            }
            12 -> {
                value as List<*>

                // An empty list is swallowed rather than forwarded.
                if (value.isNotEmpty()) {
                    (downstream as FlowCollector<Any>).emit(value)
                }
            }
            13 -> {
                val event = value as ConversationScreenState
                with(event) {
                    // Nothing is emitted while the state has no conversation or no id.
                    val conversationId = conversation?.id ?: return
                    downstream.emit(conversationId)
                }
            }
            14 -> {
                // Unwraps the DataStore state: data is passed on, a final state rethrows its cause
                when (val value = value as k0_2) {
                    is d0_2 -> {
                        // The cause is rethrown, which terminates the downstream flow with that
                        // exception.
                        throw value.b
                    }
                    is d_2 -> {
                        (downstream as FlowCollector<Any>).emit(value.b);
                        return
                    }
                    is a0_2, is l0_2 -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
            15 -> {
                value as TreasureHuntStatus
                with(value) {
                    // Worked example: "5.500" becomes "5.5" and "1000" prints as "1000" rather
                    // than "1E+3" because of toPlainString. A zero of any scale is replaced by
                    // scale 0, so it prints as "0". Text that does not parse as a number is used
                    // unchanged.
                    val amount = totalRewardAmount.toBigDecimalOrNull()
                        ?.let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                        ?.toPlainString() ?: totalRewardAmount
                    downstream.emit("+$amount ${totalRewardCurrency}")
                }
            }
            16 -> {
                // Keeps only BackspaceEvent values and drops every other value.
                if (value is BackspaceEvent)
                    (downstream as FlowCollector<Any>).emit(value)
            }
            17 -> {
                if (value is SubmitEvent)
                    (downstream as FlowCollector<Any>).emit(value)
            }
            18 -> {
                if (value is TextChangedEvent)
                    (downstream as FlowCollector<Any>).emit(value)
            }
            19 -> {
                if (value is ErrorEvent) {
                    (downstream as FlowCollector<Any>).emit(value)
                }
            }
            20 -> {
                // Applies the same SubmitEvent filter as selector 17.
                if (value is SubmitEvent) {
                    (downstream as FlowCollector<Any>).emit(value)
                }
            }
            21 -> {
                value as TextChangedEvent

                downstream.emit(value.text)
            }
            22 -> {
                downstream.emit((value as TreasureHuntStatus).kycPassed)
            }
            23 -> {
                value as List<*>

                // Each element must be a Crypto currency or the cast fails; the result is a new
                // filtered list.
                downstream.emit(value.filter { (it as Currency.Crypto).type == Currency.Crypto.Type.TRADE_ONLY })
            }
            24 -> {
                value as Transaction

                downstream.emit(value.status)
            }
            25 -> {
                // Passes only the realtime-connected status and drops every other status.
                if (value as ConnectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                    downstream.emit(value)
                }
            }
            26 -> {
                value as ProfileData

                // Emits true only if some section is both the phone section and verified; an empty
                // section list gives false.
                downstream.emit(value.sectionList.any { it.type == ProfileSectionType.PHONE && it.isVerified })
            }
            27 -> {
                value as FiatWalletData

                downstream.emit(value.currency)
            }
            28 -> {
                // Only true is forwarded; false values are dropped.
                if (value as Boolean) downstream.emit(value)
            }
            else -> {
                value as List<Any?>

                // Every selector not matched above lands here, and sortedWith returns a new sorted
                // list, leaving the input unchanged.
                downstream.emit(value.sortedWith(ConditionComparator(1)))
            }
        }
    }

    suspend fun <T> collectFrom(flow: Flow<T>) {
        // Shared by branch 7, and it relays the given flow's values into the same downstream
        // collector.
        downstream.emitAll(flow)
    }
}
