/*
 * Memberless TransactionAction shared as INSTANCE; equality is by identity.
 */
package ui.transaction;

public final class DefaultTransactionAction implements TransactionAction {

    public static final DefaultTransactionAction INSTANCE = new DefaultTransactionAction();
}
