/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package app.fiat;

public interface TransactionMarker {
}
