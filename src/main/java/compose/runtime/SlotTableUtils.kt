/*
 * Walks from a group up through its ancestors, giving each group's source info and a data position
 * to a collector and returning what it gathered. collectSourceInfo reads a LazyList and works out
 * a start offset when none is given; collectSourceLocations does the same walk over a GroupReader.
 * findGroupIndex searches a range of groups depth first for one whose first slot is an ErrorCause
 * referring to a key.
 */
package compose.runtime

import collection.ContextMenuRegistry
import composition.ComposeLog
import composition.ErrorCause
import composition.GroupReader
import composition.LazyList
import messaging.ui.NotificationSettingsViewModel

internal object SlotTableUtils {
    fun collectSourceInfo(
        table: LazyList,
        offset: Int?,
        index: Int,
        parent: Int?
    ): List<Any?> {
        // Returning early keeps the walk from indexing an empty group array.
        if (table.isEmpty || table.groupCount() == 0) return emptyList()
        val collector = ConfirmEvent(table)
        var dataOffset: Any? = offset
        var p: Int
        // The explicit parent wins, then a non-negative current parent, then a lookup from index.
        p = parent ?: (
            if (table.currentParent >= 0) table.currentParent
            else table.parentOf(index, table.groups)
        )
        // Without an offset, it is the slot position's distance past the group's data start plus
        // the pending slot count for index, or 0 if there is none: 12 - 10 + 3 gives 5.
        if (offset == null) {
            val r = table.groupAddress(index)
            val g = table.groups
            val diff = table.slotPosition - table.dataIndex(r, g)
            val s = table.pendingSlots
            dataOffset = diff + ((s?.get(index) as ContextMenuRegistry?)?.size ?: 0)
        }
        var i: Int
        i = index
        while (i >= 0) {
            collector.visit(table.sourceInfoOf(i), dataOffset)
            // Each ancestor is visited with its child's anchor rather than the first offset.
            dataOffset = table.anchor(i)
            if (p >= 0) {
                val g = table.groups
                i = p
                p = table.parentOf(p, g)
            } else {
                // A negative parent ends the loop after this step.
                i = p
            }
        }
        return collector.sources
    }

    fun findGroupIndex(table: GroupReader, key: NotificationSettingsViewModel, start: Int, end: Int): Int? {
        val groups = table.groups
        var i = start
        while (i < end) {
            // Groups take five ints each; the one at offset 3 holds the group's size.
            val endIndex = i + groups[i * 5 + 3]
            if (table.hasObjectKey(i) &&
                table.groupKey(i) == 206 &&
                table.objectKey(i, groups) == ComposeLog.referenceKey
            ) {
                if (table.groupSlot(i, 0).let { it is ErrorCause && it.reference == key }) return i
            }
            if (table.hasChildren(i)) {
                // The recursion covers only this group's own children, and a match found there
                // ends the whole search.
                val r = findGroupIndex(table, key, i + 1, endIndex)
                if (r != null) { return r }
            }
            // This skips the subtree, for example from 4 with size 3 to the sibling at 7.
            i = endIndex
        }
        return null
    }

    fun collectSourceLocations(table: GroupReader, groupIndex: Int, offset: Int?): ArrayList<Any?> {
        val collector = ConfirmEvent(table)
        var index = groupIndex
        var parent = table.parentOf(groupIndex)
        // This anchor is passed along with the parent's source info on the next visit.
        var p = table.anchor(groupIndex)
        var groupTreeDepth: Any? = offset
        while (index >= 0) {
            val key = table.slotTable.sourceInfoOf(index)
            collector.visit(key, groupTreeDepth)
            groupTreeDepth = p
            if (parent >= 0) {
                p = table.anchor(parent)
                index = parent.also { parent = table.parentOf(it) }
            } else { index = parent }
        }
        return collector.sources
    }
}
