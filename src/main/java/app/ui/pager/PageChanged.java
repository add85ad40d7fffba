/*
 * Value event that carries a page index. Equality and hashing use only page.
 */
package app.ui.pager;

import app.text.StringFormatter;

public final class PageChanged implements PageEvent {
    public final int page;

    public PageChanged(int page) {
        this.page = page;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageChanged)) {
            return false;
        }
        PageChanged pageChanged = (PageChanged)(PageEvent) obj;
        return this.page == pageChanged.page;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.page);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text prefix names PageEvent, not PageChanged. StringFormatter.format receives the
        // page together with the prefix and suffix.
        return StringFormatter.format(this.page, "PageEvent(page=", ")");
    }
}
