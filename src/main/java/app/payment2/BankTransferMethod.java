/*
 * Stateless singleton PaymentMethod for bank transfers. readResolve hands back INSTANCE on
 * deserialization, every BankTransferMethod compares equal, and all share one constant hash code.
 */
package app.payment2;

public final class BankTransferMethod implements PaymentMethod {
    public static final BankTransferMethod INSTANCE = new BankTransferMethod();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BankTransferMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -95098403;
    }

    @Override
    public final String toString() {
        return "BankTransfer";
    }
}
