/*
 * Acts as one comparator whose branch is picked by an integer mode, each branch casting items and
 * target to the types it expects and failing with ClassCastException on a mismatch. Most modes ask
 * a delegate comparator first and break its ties with a field of the items, and any mode outside 0
 * to 10 ranks stored cards by state.
 */
package app.ui.sorting

import app.cardlabel.CardInstrumentState
import app.exchange3.MultiKeyComparator
import app.items.SortableItem
import app.kyc2.Rate
import app.model.Identifiable
import app.ordering.ComparatorFactories
import app.transactions.ConditionComparator
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import storedcard.StoredCardController
import java.util.Locale

/**
 * Compares in the way chosen by [mode]; [target] is the toggle group, delegate comparator,
 * key selector or card controller that this mode works with.
 */
class SortComparator(
    private val mode: Int,
    private val target: Any?,
) : Comparator<Any?> {

    /**
     * Wrapping a bare comparator selects mode 1, which adds the sort-key tie-break.
     */
    constructor(delegate: Comparator<*>) : this(1, delegate)

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (mode) {
            0 -> {
                val button = o1 as MaterialButton
                val otherButton = o2 as MaterialButton
                val group = target as MaterialButtonToggleGroup
                // Boolean compareTo puts false before true, so unchecked buttons sort ahead of
                // checked ones, then unpressed ahead of pressed.
                var result = button.isChecked.compareTo(otherButton.isChecked)
                if (result == 0) {
                    result = button.isPressed.compareTo(otherButton.isPressed)
                    if (result == 0) {
                        // Final tie-break is position in the group: two unchecked, unpressed
                        // buttons at indices 2 and 0 compare as positive, so index 0 comes first.
                        result = group.indexOfChild(button).compareTo(group.indexOfChild(otherButton))
                    }
                }
                result
            }
            1 -> {
                val result = (target as Comparator<Any?>).compare(o1, o2)
                if (result == 0) {
                    // Only equal delegate results reach the sort-key comparison, so the delegate's
                    // order always wins.
                    ComparatorFactories.sortKeyOrder.compare(
                        (o1 as SortableItem).sortKey,
                        (o2 as SortableItem).sortKey
                    )
                } else {
                    result
                }
            }
            2 -> {
                val result = (target as SortComparator).compare(o1, o2)
                // Ranks break ties in ascending order, and compareValues treats null as smaller
                // than any value.
                if (result == 0) compareValues((o1 as SortableItem).rank, (o2 as SortableItem).rank) else result
            }
            3 -> {
                val result = (target as MultiKeyComparator).compare(o1, o2)
                // Newest first
                if (result == 0) {
                    // Passing o2's timestamp first reverses the ascending order, so if createdAt
                    // can be null, those entries end up last.
                    compareValues((o2 as FiatWithdrawIbanData).createdAt, (o1 as FiatWithdrawIbanData).createdAt)
                } else {
                    result
                }
            }
            4, 5, 6, 7 -> {
                var result = (target as MultiKeyComparator).compare(o1, o2)
                if (result == 0) {
                    // Root-locale lowercasing makes the tie-break case-insensitive, so "Euro" and
                    // "euro" compare as equal whatever the device locale.
                    val name = (o1 as Rate).name.lowercase(Locale.ROOT)
                    val otherName = (o2 as Rate).name.lowercase(Locale.ROOT)
                    result = compareValues(name, otherName)
                }
                result
            }
            8 -> {
                val selector = target as (Identifiable) -> Any
                val first = o1 as Identifiable?
                val key = selector(first!!).toString()
                val second = o2 as Identifiable?
                compareValues(key, selector(second!!).toString())
            }
            9 -> {
                val result = (target as ConditionComparator).compare(o1, o2)
                // Transactions equal under the condition comparator are then ordered by uuid.
                if (result == 0) compareValues((o1 as Transaction).uuid, (o2 as Transaction).uuid) else result
            }
            10 -> {
                val result = (target as ConditionComparator).compare(o1, o2)
                if (result == 0) {
                    compareValues((o1 as FiatTransactionData).uuid, (o2 as FiatTransactionData).uuid)
                } else {
                    result
                }
            }
            else -> {
                val instrument = o1 as StoredCardInstrument
                val controller = target as StoredCardController
                val status = StoredCardController.statusOf(controller, instrument)
                // Expiry is checked before restriction, so an expired card with a restriction
                // still counts as EXPIRED.
                val state = (
                    if (status.expired) {
                        CardInstrumentState.EXPIRED
                    } else if (status.restriction == null) {
                        CardInstrumentState.AVAILABLE
                    } else {
                        CardInstrumentState.UNAVAILABLE
                    }
                    ).ordinal
                val otherStatus = StoredCardController.statusOf(controller, o2 as StoredCardInstrument)
                // Cards compare by the ordinal of their state, so the result follows
                // CardInstrumentState's declaration order.
                compareValues(
                    state,
                    (
                        if (otherStatus.expired) {
                            CardInstrumentState.EXPIRED
                        } else if (otherStatus.restriction == null) {
                            CardInstrumentState.AVAILABLE
                        } else {
                            CardInstrumentState.UNAVAILABLE
                        }
                        ).ordinal
                )
            }
        }
    }
}
