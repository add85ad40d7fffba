/*
 * Immutable TokenEvent identified solely by an int requestId, which drives equality, hashing and
 * the text form.
 */
package app.sumsub.webview;

import app.events.Formatting;

public final class TokenExpiredEvent
implements TokenEvent {
    public final int requestId;

    public TokenExpiredEvent(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TokenExpiredEvent)) {
            return false;
        }
        object = (TokenExpiredEvent)object;
        // Two events are equal exactly when their requestId values match, consistent with hashCode
        // using Integer.hashCode of the same field.
        return this.requestId == ((TokenExpiredEvent)object).requestId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.requestId);
    }

    @Override
    public String toString() {
        return Formatting.concatWrapped(this.requestId, "TokenExpiredEvent(requestId=", ")");
    }
}
