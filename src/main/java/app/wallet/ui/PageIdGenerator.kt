/*
 * Holds either paging state for a scrolling transaction list or a counter that produces string
 * ids, and both uses share the same fields. The list constructors keep the adapter in prefix and
 * the page callback in formattedId, then attach a scroll listener. The numeric constructors set up
 * a counter that advance() moves and checkGenerated() guards.
 */
package app.wallet.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TransactionAdapter
import messagelog.MessageLogScrollListener
import app.wallet.card.PageScrollCallback

class PageIdGenerator {
    var firstId: Int = 0
    var step: Int = 0
    var lastId: Int = 0
    val prefix: Any?
    var formattedId: Any?

    /** The transaction paging's first page size (the wallet card's name for [firstId]). */
    var start: Int
        get() = firstId
        set(value) {
            firstId = value
        }

    constructor(recycler: RecyclerView, adapter: TransactionAdapter, onPageScrolled: PageScrollCallback) {
        prefix = adapter
        formattedId = onPageScrolled
        // The list must use a LinearLayoutManager, otherwise this cast throws.
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        recycler.addOnScrollListener(
            MessageLogScrollListener(
                this,
                layoutManager
            )
        )
    }

    /** The wallet card's form: [scrollListener] runs when the list is scrolled to its end. */
    constructor(recycler: RecyclerView, adapter: TransactionAdapter, scrollListener: () -> Unit) :
        this(recycler, adapter, PageScrollCallback { scrollListener() })

    constructor(firstId: Int, step: Int) : this(Int.MIN_VALUE, firstId, step)

    constructor(prefixId: Int, firstId: Int, step: Int) {
        // Example: prefixId 7, firstId 10 and step 5 give "7/10" on the first advance, then
        // "7/15". A prefixId of Int.MIN_VALUE gives no prefix.
        prefix = if (prefixId != Int.MIN_VALUE) "$prefixId/" else ""
        this.firstId = firstId
        this.step = step
        // Int.MIN_VALUE marks that advance has not yet run, which checkGenerated rejects.
        lastId = Int.MIN_VALUE
        formattedId = ""
    }

    fun checkGenerated() {
        if (lastId == Int.MIN_VALUE) {
            throw IllegalStateException("generateNewId() must be called before retrieving ids.")
        }
    }

    fun advance() {
        val current = lastId
        lastId = if (current == Int.MIN_VALUE) {
            firstId
        } else {
            current + step
        }
        formattedId = (prefix as String) + lastId
    }
}
