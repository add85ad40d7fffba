/*
 * Suspend lambda that maps a TransactionStatus to a Boolean. invoke casts its argument to
 * TransactionStatus, asks create for a fresh instance storing it, and runs invokeSuspend at once.
 * invokeSuspend returns true when the status does not need a signature and false when it does.
 */
package ui.transaction;

import com.jalronex.domain.enums.transaction.TransactionStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public TransactionStatusCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public Object status;

    @Override
    public final Continuation create(Object status, Continuation continuation) {
        // Always built with arity 2, whatever arity this instance got.
        var function = new TransactionStatusCollector(2, continuation);
        function.status = status;
        return function;
    }

    @Override
    public final Object invoke(Object status, Object continuation) {
        return ((TransactionStatusCollector) create((TransactionStatus) status, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransactionStatus status = (TransactionStatus) this.status;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // XOR with true negates the flag; a null status throws here.
        return Boolean.valueOf(status.isNeedSignature() ^ true);
    }
}
