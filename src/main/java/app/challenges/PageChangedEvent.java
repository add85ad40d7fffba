/*
 * Event carrying a selected page index. Equality and hash depend only on that index, so two events
 * for the same page compare equal.
 */
package app.challenges;

public final class PageChangedEvent implements ChallengeEvent {
    public final int pageIndex;

    public PageChangedEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return !(obj instanceof PageChangedEvent) ? false : this.pageIndex == ((PageChangedEvent) obj).pageIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageIndex);
    }

    @Override
    public final String toString() {
        // The text uses the label ChallengePageChangedEvent, not the class's own simple name.
        String format = "ChallengePageChangedEvent(pageIndex=" + this.pageIndex + ")";
        return format;
    }
}
