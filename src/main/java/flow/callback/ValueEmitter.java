/*
 * Callback that receives a value together with a continuation and returns an Object result.
 */
package flow.callback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ValueEmitter {
    Object emit(Object value, ContinuationImpl continuation);
}
