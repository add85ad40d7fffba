/*
 * Transaction event carrying a page number. equals compares only the page, and hashCode returns it
 * unchanged through Integer.hashCode. No range check is made, so zero or negative pages are stored
 * as given.
 */
package app.state5;

import app.text.Formats;

/**
 * Event carrying a transactions page number.
 *
 * @param page Current page.
 */
public final class TransactionPageEvent implements TransactionEvent {
    public final int page;

    public TransactionPageEvent(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionPageEvent)) {
            return false;
        }
        return page == ((TransactionPageEvent) o).page;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(page);
    }

    @Override
    public final String toString() {
        return Formats.concatInt(page, "TransactionPageEvent(page=", ")");
    }
}
