/*
 * Immutable flow event holding one boolean; its equals, hashCode and toString derive only from
 * that field, so events with equal flags are interchangeable in comparisons and as map keys.
 */
package app.fiat;

import app.events.Formatting;

public final class AddNewBankAccountClickedEvent implements FlowEvent {
    public final boolean isFromBankAccountsBottomSheet;

    public AddNewBankAccountClickedEvent(boolean isFromBankAccountsBottomSheet) {
        this.isFromBankAccountsBottomSheet = isFromBankAccountsBottomSheet;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and other types fail instanceof and give false; the cast runs only after that
            // check passes.
            return other instanceof AddNewBankAccountClickedEvent && this.isFromBankAccountsBottomSheet == ((AddNewBankAccountClickedEvent)other).isFromBankAccountsBottomSheet;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.isFromBankAccountsBottomSheet);
    }

    public String toString() {
        return Formatting.concatBoolean("AddNewBankAccountClickedEvent(isFromBankAccountsBottomSheet=", ")", this.isFromBankAccountsBottomSheet);
    }
}
