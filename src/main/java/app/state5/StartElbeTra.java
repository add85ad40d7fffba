package app.state5;

/**
 * Starts loading of trades only.
 */
public final class StartElbeTra implements TransactionsAction {
    /**
     * Shared instance; equals accepts any StartElbeTra and hashCode is a fixed constant, so all
     * instances are interchangeable.
     */
    public final static StartElbeTra INSTANCE = new StartElbeTra();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartElbeTra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 385659806;
    }

    @Override
    public final String toString() {
        return "StartElbeTra";
    }
}
