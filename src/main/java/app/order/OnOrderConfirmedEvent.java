/*
 * Stateless singleton order event: every instance equals every other, the hash is a fixed constant
 * to match, and toString gives the class name.
 */
package app.order;

public final class OnOrderConfirmedEvent implements OrderEvent {
    public static final OnOrderConfirmedEvent INSTANCE = new OnOrderConfirmedEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOrderConfirmedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 20436923;
    }

    @Override
    public final String toString() {
        return "OnOrderConfirmedEvent";
    }
}
