/*
 * Immutable BaseState subclass holding only an isLoading flag, compared by value.
 */
package ui.transaction;

import app.events.Formatting;
import app.state.BaseState;

public final class TransactionSignWalletState extends BaseState {
    public final boolean isLoading;

    public TransactionSignWalletState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransactionSignWalletState)) return false;
        TransactionSignWalletState that = (TransactionSignWalletState) other;
        // Two states are equal exactly when their flags match; identity is not needed.
        return this.isLoading == that.isLoading;
    }

    @Override
    public final int hashCode() {
        // Hashes the flag alone, matching equals, so equal states hash alike.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("TransactionSignWalletState(isLoading=", ")", this.isLoading);
    }
}
