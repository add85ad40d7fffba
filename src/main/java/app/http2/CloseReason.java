/*
 * Immutable close code and reason text. For example, toString renders code 1000 with reason "bye"
 * as Close [code=1000, reason=bye].
 */
package app.http2;

public final class CloseReason {

    public final int code;

    public final String reason;

    public CloseReason(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return "Close [code=" + code + ", reason=" + reason + ']';
    }
}
