/*
 * Copies the load-more callback and state out of a ClearErrorEvent builder when constructed.
 */
package app.loadmore

import app.auth.start.ClearErrorEvent

class LoadMoreConfig(builder: ClearErrorEvent) {

    val onLoadMore: () -> Unit = builder.onLoadMore
    val loadMoreState: LoadMoreState = builder.loadMoreState

}
