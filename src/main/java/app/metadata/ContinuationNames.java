/*
 * Holds a shared ClassNameHolder for the experimental coroutines Continuation class name.
 */
package app.metadata;

import app.classid.ClassNameHolder;

public abstract class ContinuationNames {
    public static final ClassNameHolder continuation = new ClassNameHolder("kotlin.coroutines.experimental.Continuation");
}
