package messagelog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.ui.PageIdGenerator

/**
 * The transaction list's paging: scrolling down to within [PageIdGenerator.step] rows of the end
 * calls the generator's page callback (the one its scroll constructor keeps).
 */
class MessageLogScrollListener(
    private val generator: PageIdGenerator,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible >= layoutManager.itemCount - 1 - generator.step) {
            @Suppress("UNCHECKED_CAST")
            (generator.formattedId as? () -> Unit)?.invoke()
        }
    }
}
