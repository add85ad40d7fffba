/*
 * Stateless singleton PaymentMethod for Google Pay. readResolve hands back INSTANCE on
 * deserialization, every GooglePayMethod compares equal, and all share one constant hash code.
 */
package app.payment2;

public final class GooglePayMethod implements PaymentMethod {
    public static final GooglePayMethod INSTANCE = new GooglePayMethod();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GooglePayMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1211770919;
    }

    @Override
    public final String toString() {
        return "GooglePay";
    }
}
