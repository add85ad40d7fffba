/*
 * Stateless singleton PaymentMethod for bank cards. readResolve hands back INSTANCE on
 * deserialization, every BankCardMethod compares equal, and all share one constant hash code.
 */
package app.payment2;

public final class BankCardMethod implements PaymentMethod {
    public static final BankCardMethod INSTANCE = new BankCardMethod();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BankCardMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 686126594;
    }

    @Override
    public final String toString() {
        return "BankCard";
    }
}
