/*
 * Restricted continuation that rethrows a failed result and otherwise hands the resumed value
 * straight back unchanged.
 */
package To;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class f_2 extends RestrictedContinuationImpl {
  public f_2(Continuation completion) {
    super(completion);
  }

  @Override public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    return $result;
  }
}
