/*
 * A suspend predicate over an int that reports whether the value is greater than zero. invoke
 * unboxes the number, create stores it in I$0 on a new instance, and invokeSuspend returns the
 * comparison as a Boolean without suspending.
 */
package app.viewmodel5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PositiveIntCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;

    public PositiveIntCheckCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value = ((Number) obj).intValue();
        Continuation completion = (Continuation) obj2;
        return ((PositiveIntCheckCoroutine) create(Integer.valueOf(value), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int value = this.I$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // For an I$0 of 5 the result is true. Zero and any negative value give false.
        return Boolean.valueOf(value > 0);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PositiveIntCheckCoroutine coroutine = new PositiveIntCheckCoroutine(2, completion);
        // create always builds the new instance with arity 2, whatever arity this instance
        // received. The argument must be a Number, or the cast throws ClassCastException.
        coroutine.I$0 = ((Number) value).intValue();
        return coroutine;
    }
}
