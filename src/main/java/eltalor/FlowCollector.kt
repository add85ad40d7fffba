/*
 * Applies one filter, mapping or sort to each value it receives, then passes the result to the
 * wrapped collector. An integer kind, fixed at construction, selects the rule, so one instance
 * applies a single rule for its whole life. Each branch first casts the value to the type that
 * kind expects, and a value of any other type throws ClassCastException. Values rejected by a
 * filter are dropped and nothing is emitted for them.
 */
package eltalor

import androidx.lifecycle.Lifecycle
import bundles.DataBundle
import cards.CardSelection
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import comparators.ConditionComparator
import events.LifecycleEventEntry
import app.exchange9.ExchangePairsState
import kotlinx.coroutines.flow.FlowCollector
import storage.ResultPayload
import storage.RetryPolicy
import storage.ValueKey
import app.binding.FiatWithdrawState

/**
 * Applies one of several mappings or filters, chosen by [kind], to each value
 * before passing it on to [downstream].
 */
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The policy argument is neither stored nor read. This constructor fixes kind at 16, so each
     * value is treated as a DataBundle whose entry is wrapped in a ResultPayload.
     */
    constructor(downstream: FlowCollector<Any?>, policy: RetryPolicy) : this(downstream, 16)

    override suspend fun emit(value: Any?) {
        // Any kind outside 0..28 falls through to the else branch, which expects
        // FeatureToggleData. For example, kind 40 emits the toggle's enabled flag.
        when (kind) {
            0 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
            1 -> downstream.emit(listOf(value as ExchangeRateData))
            2 -> {
                // Every value yields a Boolean here: null and the unchecked marker both emit
                // false, and any other string emits true.
                val selected = value as String?
                downstream.emit(selected != "save_card_unchecked" && selected != null)
            }
            // Empty strings are dropped, and a null value throws at the non-null cast. Kinds 10
            // and 15 apply the same rule.
            3 -> if ((value as String).length > 0) downstream.emit(value)
            4 -> {
                val text = value as String?
                if (text != null) downstream.emit(text)
            }
            5 -> {
                // Null, empty and the add-card marker id are all dropped, so only other item ids
                // pass.
                val itemId = value as String?
                if (itemId != "ADD_CARD_ITEM_ID" && !itemId.isNullOrEmpty()) downstream.emit(value)
            }
            6 -> if ((value as SavedCardRowItem).bin != null) downstream.emit(value)
            // A null selection is forwarded as a null id rather than skipped.
            7 -> downstream.emit((value as CardSelection?)?.id)
            8 -> {
                val fiat = value as Currency.Fiat?
                if (fiat != null) downstream.emit(fiat)
            }
            // The keys are discarded, and the values keep the map's iteration order.
            9 -> downstream.emit((value as Map<*, *>).values.toList())
            10 -> if ((value as String).length > 0) downstream.emit(value)
            11 -> downstream.emit(
                (value as List<StakingOffer>)
                    .filter { !it.isExpired }
                    .sortedWith(ConditionComparator(6))
            )
            // Kinds 12 to 14 split stakings differently. Kind 12 keeps statuses reporting active,
            // 13 keeps exactly ACTIVE or PENDING, and 14 keeps expired ones; each sorts with its
            // own comparator mode.
            12 -> downstream.emit(
                (value as List<Staking>)
                    .filter { it.status.isActive }
                    .sortedWith(ConditionComparator(4))
            )
            13 -> downstream.emit(
                (value as List<Staking>)
                    .filter { it.status == Staking.Status.ACTIVE || it.status == Staking.Status.PENDING }
                    .sortedWith(ConditionComparator(3))
            )
            14 -> downstream.emit(
                (value as List<Staking>)
                    .filter { it.status.isExpired }
                    .sortedWith(ConditionComparator(5))
            )
            15 -> if ((value as String).length > 0) downstream.emit(value)
            16 -> {
                val bundle = value as DataBundle
                // The entry stored under ValueKey.key is cast to String?, so a non-string entry
                // throws.
                downstream.emit(ResultPayload(bundle.get(ValueKey.key) as String?))
            }
            // Emits the number of true entries. For example, [true, false, true] emits 2.
            17 -> downstream.emit((value as List<Boolean>).count { it })
            18 -> downstream.emit((value as TreasureHuntStatus).isEligible)
            19 -> downstream.emit((value as TreasureHuntStatus).kycPassed)
            // Only entries for the ON_CREATE event pass; every other lifecycle event is dropped.
            20 -> if ((value as LifecycleEventEntry).event == Lifecycle.Event.ON_CREATE) downstream.emit(value)
            21 -> downstream.emit((value as ExchangePairsState).code)
            22 -> downstream.emit((value as FiatWithdrawState).fiat)
            23 -> downstream.emit(!(value as Boolean))
            // Emits whether a quote is present, so a null quote emits false.
            24 -> downstream.emit((value as ExchangeQuoteData?) != null)
            25 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
            26 -> downstream.emit((value as List<Currency.Crypto>).filter { it.isEnabled })
            27 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
            28 -> downstream.emit((value as List<Any?>).sortedWith(ConditionComparator(21)))
            else -> downstream.emit((value as FeatureToggleData).enabled)
        }
    }
}
