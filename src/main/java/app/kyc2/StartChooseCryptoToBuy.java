/*
 * Stateless event with a shared instance; equality holds for any StartChooseCryptoToBuy, so new
 * copies still match it.
 */
package app.kyc2;

public final class StartChooseCryptoToBuy implements BestExecutionToggleEvent, FlowEvent {
    public static final StartChooseCryptoToBuy instance = new StartChooseCryptoToBuy();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StartChooseCryptoToBuy);
    }

    public int hashCode() {
        // Constant hash, consistent with class-based equality.
        return 544448463;
    }

    public String toString() {
        return "StartChooseCryptoToBuy";
    }
}
