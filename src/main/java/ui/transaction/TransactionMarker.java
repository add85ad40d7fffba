/*
 * Empty interface with no members or supertypes of its own.
 */
package ui.transaction;

public interface TransactionMarker {
}
