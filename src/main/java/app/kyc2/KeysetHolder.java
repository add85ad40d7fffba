/*
 * Holds one keyset reference, fixed at construction and never reassigned.
 */
package app.kyc2;

public final class KeysetHolder {
    public final com.google.crypto.tink.internal.q_2 keyset;

    public KeysetHolder(com.google.crypto.tink.internal.q_2 keyset) {
        this.keyset = keyset;
    }
}
