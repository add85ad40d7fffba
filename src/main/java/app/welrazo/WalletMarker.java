/*
 * Empty interface with no members and no supertypes of its own.
 */
package app.welrazo;

public interface WalletMarker {
}
