/*
 * A Set base class whose equals accepts any Set of the same size that it fully contains, and whose
 * hash comes from MiscUtils.hashSet over its own elements.
 */
package app.support;

import app.support2.MiscUtils;
import java.util.Set;

public abstract class ImmutableSetBase extends ChallengeDetailsEvent implements Set {
    public transient ImmutableListBase asList;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // containsAll may throw on null or foreign-typed elements; equals treats either
            // exception as "not equal" and returns false instead of throwing.
            try {
                return (this.size() == set.size()) && this.containsAll(set);
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return MiscUtils.hashSet(this);
    }
}
