/*
 * Singleton marker for an undefined dimension, and its toString returns a fixed label.
 */
package app.dimension;

import app.support.StringCaseUtils;

public final class UndefinedDimension extends StringCaseUtils {
    public static final UndefinedDimension undefined = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
