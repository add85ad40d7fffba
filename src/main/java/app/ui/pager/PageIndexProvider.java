/*
 * Function0 that reads a page index from a PagerState each time it is invoked. The variant chosen
 * at construction selects the settled page, the current page, a snap position, or a page derived
 * from the scroll offset. Values are read live, so repeated calls can return different pages as
 * the pager moves.
 */
package app.ui.pager;

import paging.PagerDefaults;
import paging.PagerState;
import runtime.FloatState;
import runtime.IntSink;

import kotlin.jvm.functions.Function0;

public final class PageIndexProvider implements Function0 {
    // Selects which page value this provider computes.
    public final int variant;
    public final PagerState state;

    public PageIndexProvider(PagerState pagerState, int variant) {
        this.variant = variant;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int page;
        switch (this.variant) {
            // Variants 0 and 1 both return the settled page; variants 2 and 3 both return the
            // current page.
            case 0:
                page = this.state.getSettledPage();
                break;
            case 1:
                page = this.state.getSettledPage();
                break;
            case 2:
                page = this.state.getCurrentPage();
                break;
            case 3:
                page = this.state.getCurrentPage();
                break;
            // Returns the snap position while snapping is on, otherwise the settled page. This
            // case returns directly, without coercePage.
            case 4: {
                PagerState pagerState = this.state;
                return pagerState.snapEnabled.get() ? pagerState.snapPositionState.get() : pagerState.getSettledPage();
            }
            // With snapping off, the settled page is used, and a pendingPageState of -1 means no
            // pending target. The threshold is the smaller of positionThreshold in pixels and half
            // a page, divided by the page size. For example, with a 1000px page and a 56px
            // threshold the result is 0.056, so an offset fraction of 0.1 after a forward scroll
            // picks firstVisiblePage + 1. The result is passed through coercePage.
            default: {
                PagerState pagerState = this.state;
                IntSink intSink = pagerState.pendingPageState;
                // While scrolling: a pending target wins, otherwise the page is chosen by how far the offset passed the threshold.
                page = pagerState.coercePage(!pagerState.snapEnabled.get() ? pagerState.getSettledPage()
                        : intSink.get() != -1 ? intSink.get()
                        : Math.abs(((FloatState) pagerState.scrollPosition.offsetFraction).get()) >= Math.abs(Math.min(pagerState.density.toPx(PagerDefaults.positionThreshold), pagerState.getPageSize() / 2.0F) / pagerState.getPageSize())
                        ? ((Boolean) pagerState.lastScrolledForward.getValue()).booleanValue() ? pagerState.firstVisiblePage + 1 : pagerState.firstVisiblePage : pagerState.getSettledPage());
                break;
            }
        }
        return page;
    }
}
