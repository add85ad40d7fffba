/*
 * Serializable marker implemented by the bank card, bank transfer and Google Pay singletons.
 */
package app.payment2;

import java.io.Serializable;

public interface PaymentMethod extends Serializable {}
