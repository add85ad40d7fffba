/*
 * A suspend predicate that answers whether an int is positive. invoke turns the argument into an
 * int and hands it to create, which stores it in I$0 on a new instance. invokeSuspend then returns
 * value > 0 as a Boolean, without suspending.
 */
package app.viewmodel5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PositiveIntCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;

    public PositiveIntCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value = ((Number) obj).intValue();
        Continuation completion = (Continuation) obj2;
        return ((PositiveIntCoroutine) create(Integer.valueOf(value), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int value = this.I$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // For example, 1 gives true, while 0 and -3 both give false.
        return Boolean.valueOf(value > 0);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PositiveIntCoroutine coroutine = new PositiveIntCoroutine(2, completion);
        // Any Number is accepted and narrowed with intValue. A Long of 4294967296 becomes 0 and
        // yields false.
        coroutine.I$0 = ((Number) value).intValue();
        return coroutine;
    }
}
