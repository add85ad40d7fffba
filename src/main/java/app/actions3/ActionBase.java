/*
 * Abstract base for wallet list entries; it adds nothing to the WalletListItem contract.
 */
package app.actions3;

public abstract class ActionBase implements WalletListItem {
}
