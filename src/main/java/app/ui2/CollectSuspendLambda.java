/*
 * Two-argument suspend lambda that passes its first argument to a captured Function1 and completes
 * with Unit. invoke uses create to build a fresh copy holding the item, then runs invokeSuspend on
 * that copy, so each call keeps its own item.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object item;

    public final Function1 block;

    public CollectSuspendLambda(Function1 function, Continuation completion) {
        super(2, completion);
        this.block = function;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectSuspendLambda lambda = new CollectSuspendLambda(this.block, continuation);
        lambda.item = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value is a failed Result, this rethrows it before the block runs.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.block;
        // A null block is skipped, and the lambda then just returns Unit.
        if (function1 != null) {
            function1.invoke(obj2);
        }
        return Unit.INSTANCE;
    }
}
