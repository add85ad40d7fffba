/*
 * Empty abstract base type for payment events.
 */
package app.payment2;

public abstract class PaymentEvent {}
