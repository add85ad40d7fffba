/*
 * Marker interface with no members, returned by PaymentFlow.getResult.
 */
package app.payment2;

public interface PaymentResult {}
