/*
 * Marker interface that groups action entries able to appear in the wallet list.
 */
package app.actions3;

public interface ActionType extends WalletListItem {
}
