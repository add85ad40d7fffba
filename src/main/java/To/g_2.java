/*
 * Continuation bound to an explicit coroutine context. When resumed, it rethrows a failure and
 * otherwise returns the resumed value as is.
 */
package To;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class g_2 extends ContinuationImpl {
  public g_2(Continuation completion, CoroutineContext context) {
    super(completion, context);
  }

  @Override public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    return $result;
  }
}
