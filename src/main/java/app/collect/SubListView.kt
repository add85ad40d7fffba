/*
 * Presents a read-only window onto a ReadableList by shifting every index by fromIndex, and builds
 * nested windows directly over the same source instead of over another view.
 */
package app.collect

import app.lists.ReadableList
import com.google.android.gms.internal.measurement.A1_2

/**
 * Read-only view of the [fromIndex, toIndex) range of [source].
 */
internal class SubListView(private val source: ReadableList, private val fromIndex: Int, toIndex: Int) : KeyedList,
AbstractList<Any>() {
    private val viewSize: Int

    init {
        A1_2.c(fromIndex, toIndex, source.size())
        this.viewSize = toIndex - fromIndex
    }

    override val size: Int
        get() = this.viewSize

    override fun get(index:Int): Any {
        A1_2.a(index, this.viewSize)
        val sourceIndex: Int = this.fromIndex + index
        return this.source.get(sourceIndex)
    }

    override fun subList(start:Int, end:Int): List<Any> {
        A1_2.c(start, end, this.viewSize)
        // Offsets are composed, so a view over 2..6 asked for subList(1, 3) becomes a view over
        // source 3..5.
        val newFromIndex: Int = this.fromIndex + start
        val newToIndex: Int = this.fromIndex + end
        return SubListView(this.source, newFromIndex, newToIndex)
    }
}
