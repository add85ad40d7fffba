/*
 * A fieldless ApiOptions offered through one shared instance. Its equals returns true for the same
 * object and false for anything that is not a NoFilters. Otherwise it checks only constant null
 * pairs, so no instance data enters the result.
 */
package app.auth7;

import common.ObjectUtils;

import api.ApiOptions;

import java.util.Arrays;

public final class NoFilters implements ApiOptions {
    public static final NoFilters instance = new NoFilters();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoFilters)) {
            return false;
        }
        return ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Every value in the array is a constant, so all NoFilters objects get the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
