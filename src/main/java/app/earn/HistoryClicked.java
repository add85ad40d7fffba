/*
 * Stateless ScreenAction kept as one shared INSTANCE; equals accepts any HistoryClicked and
 * hashCode is constant, so any other instance compares equal to it.
 */
package app.earn;

public final class HistoryClicked implements ScreenAction {
    public static final HistoryClicked INSTANCE = new HistoryClicked();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryClicked)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 5098109;
    }

    public final String toString() {
        return "HistoryClicked";
    }
}
