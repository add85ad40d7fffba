package app.payment2;

/**
 * Marker type for payment inputs. It declares no members.
 */
public interface PaymentInput {}
