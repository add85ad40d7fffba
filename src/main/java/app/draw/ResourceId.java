/*
 * Wraps one integer resource id as a StateScreenKt subtype, so it can fill StateScreenKt-typed
 * slots such as the $resource field of ResourceLambda, which casts it back in its first branch.
 */
package app.draw;

import app.support.StateScreenKt;
import app.events.Formatting;

public final class ResourceId extends StateScreenKt {
    public final int resourceId;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and the hash depend only on resourceId.
        return (other instanceof ResourceId) && this.resourceId == ((ResourceId) other).resourceId;
    }

    public int hashCode() {
        return Integer.hashCode(this.resourceId);
    }

    public String toString() {
        return Formatting.concatWrapped(this.resourceId, "Resource(resourceId=", ")");
    }

    public ResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
