/*
 * Exposes three TextResolver flows plus an int revision for transaction state implementations.
 */
package app.transaction.detail;

import app.keyboard.TextResolver;

public interface TransactionState {
    TextResolver getPrimaryFlow();

    int getRevision();

    TextResolver getSecondaryFlow();

    TextResolver getTertiaryFlow();
}
