/*
 * Immutable event carrying one int result code. Equality, hashing and text all depend on that code
 * alone, and toString delegates to StringFormatter.joinInt.
 */
package forgotpassword;

import app.text.StringFormatter;

public final class SumsubResultEvent implements SumsubResultEventType {
    public final int resultCode;

    public SumsubResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when the other object is this class with the same code; for example, codes 0
        // and 0 match, and both hash to 0.
        if (!(obj instanceof SumsubResultEvent) || this.resultCode != ((SumsubResultEvent) obj).resultCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resultCode);
    }

    @Override
    public final String toString() {
        return StringFormatter.joinInt(this.resultCode, "SumsubResultEvent(resultCode=", ")");
    }
}
