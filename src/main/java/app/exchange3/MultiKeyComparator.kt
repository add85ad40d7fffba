/*
 * Provides a single Comparator whose sort key and direction depend on the kind passed at
 * construction. Each compare call casts both arguments to the type its kind expects, so a list
 * with other element types throws ClassCastException. Most kinds sort ascending, and the kinds
 * that sort descending swap first and second before comparing. Several kinds behave identically: 0
 * and 1, 5 and 6, and 13 to 16.
 */
package app.exchange3

import android.view.View
import app.back.BackCallback
import app.conversation.ConversationEntry2
import app.conversation.model.Conversation
import app.conversation.model.ConversationItem
import app.kyc2.Rate
import app.list.ListEntry
import app.list.ListGroup
import app.ordering.OrderedItem
import app.ranking.RankedItem
import kotlin.comparisons.compareValues
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import java.util.Locale

/**
 * The kind is fixed for the comparator's lifetime. Values 0 to 28 select an explicit branch, and
 * any other value, including a negative one, falls through to the conversation branch.
 */
class MultiKeyComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            // compareValues places a null key before any non-null key, and the same holds for
            // every compareValues branch.
            0 -> return compareValues((first as Currency).systemCode, (second as Currency).systemCode)
            1 -> return compareValues((first as Currency).systemCode, (second as Currency).systemCode)
            2 -> return compareValues((first as BackCallback).priority, (second as BackCallback).priority)
            3 -> return compareValues((first as RankedItem).rank, (second as RankedItem).rank)
            // The arguments are swapped here, so the item with the higher rank sorts first.
            4 -> return compareValues((second as RankedItem).rank, (first as RankedItem).rank)
            // Each key must be an Int or the cast throws. The values of the entries are ignored.
            5 -> return compareValues((first as Map.Entry<*, *>).key as Int, (second as Map.Entry<*, *>).key as Int)
            6 -> return compareValues((first as Map.Entry<*, *>).key as Int, (second as Map.Entry<*, *>).key as Int)
            7 -> return compareValues((first as ListEntry).index, (second as ListEntry).index)
            8 -> return compareValues((first as ListGroup).index, (second as ListGroup).index)
            // Sorts views from the top of the screen downward by their top position.
            9 -> return (first as View).top - (second as View).top
            // Arguments are swapped, so the entry with the later start date comes first.
            10 -> return compareValues(
                (second as Staking.PreviousStaking).startDate,
                (first as Staking.PreviousStaking).startDate
            )
            // Negating the flag puts default entries first. For example, if first is default and
            // second is not, compareValues(false, true) returns a negative number, so first sorts
            // ahead.
            11 -> return compareValues(
                !(first as FiatWithdrawIbanData).default,
                !(second as FiatWithdrawIbanData).default
            )
            12 -> return compareValues((first as ConversationItem).sortKey(), (second as ConversationItem).sortKey())
            // Kinds 13 to 16 all order entries by descending sort key.
            13 -> return compareValues((second as ConversationEntry2).sortKey(), (first as ConversationEntry2).sortKey())
            14 -> return compareValues((second as ConversationEntry2).sortKey(), (first as ConversationEntry2).sortKey())
            15 -> return compareValues((second as ConversationEntry2).sortKey(), (first as ConversationEntry2).sortKey())
            16 -> return compareValues((second as ConversationEntry2).sortKey(), (first as ConversationEntry2).sortKey())
            17 -> return compareValues((first as PhoneData).countryName, (second as PhoneData).countryName)
            18 -> return (first as androidx.recyclerview.widget.q_2).a - (second as androidx.recyclerview.widget.q_2).a
            19 -> {
                val lhs = first as androidx.recyclerview.widget.z_2
                val rhs = second as androidx.recyclerview.widget.z_2
                if ((lhs.d == null) != (rhs.d == null)) {
                    return if (lhs.d == null) 1 else -1
                } else {
                    if (lhs.a != rhs.a) return if (lhs.a) -1 else 1
                    val newVsOldAdapterDiff: Int = rhs.b - lhs.b
                    if (newVsOldAdapterDiff != 0) return newVsOldAdapterDiff
                    val oldVsNewAdapterDiff: Int = lhs.c - rhs.c
                    return if (oldVsNewAdapterDiff != 0) oldVsNewAdapterDiff else 0
                }
            }
            // Orders the arrays by their first element. An empty array throws an index exception.
            20 -> return (first as IntArray)[0] - (second as IntArray)[0]
            // Kinds 21 and 22 sort ascending by price and by change, and kinds 23 and 24 below
            // sort the same fields in reverse.
            21 -> return compareValues((first as Rate).price, (second as Rate).price)
            22 -> return compareValues((first as Rate).change, (second as Rate).change)
            23 -> return compareValues((second as Rate).price, (first as Rate).price)
            24 -> return compareValues((second as Rate).change, (first as Rate).change)
            // Lowercasing with Locale.ROOT makes the name order case-insensitive and independent
            // of the device locale. Kind 26 reverses this order.
            25 -> return compareValues((first as Rate).name.lowercase(Locale.ROOT), (second as Rate).name.lowercase(Locale.ROOT))
            26 -> return compareValues((second as Rate).name.lowercase(Locale.ROOT), (first as Rate).name.lowercase(Locale.ROOT))
            27 -> return (first as OrderedItem).order - (second as OrderedItem).order
            // Uses the natural order of first, and second is passed to compareTo without a cast.
            28 -> return (first as Comparable<Any?>).compareTo(second)
            else -> return compareValues((second as Conversation).updatedAt, (first as Conversation).updatedAt)
        }
    }
}
