/*
 * Empty marker interface with no methods; StylesHolder implements it.
 */
package app.payment3;

public interface PaymentMarker {}
