/*
 * Stateless singleton coordination event. equals accepts any StartDocsUploaded instance and
 * hashCode returns one fixed constant, so all instances compare and hash the same.
 */
package app.kyc;

public final class StartDocsUploaded implements KycCoordinationEvent {
    public static final StartDocsUploaded INSTANCE = new StartDocsUploaded();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartDocsUploaded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -611187091;
    }

    @Override
    public final String toString() {
        return "StartDocsUploaded";
    }
}
