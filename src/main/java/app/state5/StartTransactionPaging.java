/*
 * Transactions action that carries no fields. Every instance equals every other and hashes to
 * Integer.hashCode(50), which is 50, the same page size toString shows.
 */
package app.state5;

/**
 * Starts new transaction paging with a page size of 50.
 */
public final class StartTransactionPaging implements TransactionsAction {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartTransactionPaging)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(50);
    }

    @Override
    public final String toString() {
        return "StartTransactionPaging(pageSize=50)";
    }
}
