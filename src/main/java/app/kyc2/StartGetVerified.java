/*
 * Stateless event: every StartGetVerified equals every other, and hashCode and toString both use
 * CryptoScenario.SELL_CRYPTO.
 */
package app.kyc2;

import app.ui.shell.CryptoScenario;

public final class StartGetVerified implements BestExecutionToggleEvent {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartGetVerified)) {
            return false;
        }
        CryptoScenario cryptoScenario = CryptoScenario.BUY_CRYPTO;
        return true;
    }

    public final int hashCode() {
        // Same value for every instance, as class-based equals requires.
        return CryptoScenario.SELL_CRYPTO.hashCode();
    }

    public final String toString() {
        // The text embeds the string form of SELL_CRYPTO.
        return "StartGetVerified(scenario=" + CryptoScenario.SELL_CRYPTO + ")";
    }
}
