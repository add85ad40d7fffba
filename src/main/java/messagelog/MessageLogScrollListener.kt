package messagelog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.card.PageScrollCallback
import app.wallet.ui.PageIdGenerator

/**
 * The paging scroll of a PageIdGenerator's list: when a downward scroll shows the last row, the
 * generator's callback asks for the next page.
 */
class MessageLogScrollListener(
    private val generator: PageIdGenerator,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            (generator.formattedId as? PageScrollCallback)?.onPageScrolled()
        }
    }
}
