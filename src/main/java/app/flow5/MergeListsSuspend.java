/*
 * Suspend lambda taking two lists and returning a new list with the first list's items followed by
 * the second's, e.g. [a, b] and [c] give [a, b, c]. invoke creates a fresh arity-3 instance per
 * call, stores both arguments and runs the body at once; the body never suspends.
 */
package app.flow5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MergeListsSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List L$0;
    public List L$1;

    @Override
    public final Object invoke(Object it, Object it2, Object $completion) {
        // A fresh instance per call keeps concurrent invocations from sharing the L$ fields.
        MergeListsSuspend mergeLists3Suspend = new MergeListsSuspend(3, (kotlin.coroutines.Continuation) $completion);
        mergeLists3Suspend.L$0 = (List) it;
        mergeLists3Suspend.L$1 = (List) it2;
        return mergeLists3Suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; invoke passes Unit, so this check passes on
        // that path.
        ResultKt.throwOnFailure($result);
        return CollectionsKt.plus((List) this.L$0, (Iterable) this.L$1);
    }

    public MergeListsSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
