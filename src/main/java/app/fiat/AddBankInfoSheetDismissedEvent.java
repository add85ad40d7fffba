/*
 * Stateless flow event shared through a single INSTANCE; equality goes by type alone, so any two
 * instances compare equal and all return the same fixed hash code.
 */
package app.fiat;

public final class AddBankInfoSheetDismissedEvent implements FlowEvent {
    public static final AddBankInfoSheetDismissedEvent INSTANCE = new AddBankInfoSheetDismissedEvent();

    public String toString() {
        return "AddBankInfoSheetDismissedEvent";
    }

    public int hashCode() {
        return -1937424090;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof AddBankInfoSheetDismissedEvent) ? false : true;
        }
    }
}
