package app.paging

import app.challenges.PageChangedEvent
import app.challenges.ProfileState

/**
 * The profile screen's state change when the challenges pager shows another page: the page
 * index follows the event. [id] is the compiled lambda's id the presenter passes.
 */
class PageChangeReducer(val id: Int, val event: PageChangedEvent) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ProfileState).copy(challengesPageIndex = event.pageIndex)
}
