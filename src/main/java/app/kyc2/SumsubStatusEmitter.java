/*
 * Sends each received SumsubVerificationStatus, the type SumsubStatusResolver returns, to
 * DashboardViewModel as a BoundLambda built with the constant 12. invoke builds a fresh instance
 * through create and runs it without suspending.
 */
package app.kyc2;

import accountcreation.lambda.BoundLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.jalronex.domain.enums.aml.SumsubVerificationStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SumsubStatusEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument from create, kept untyped until invokeSuspend casts it, so a wrong type fails
     * only when the body runs.
     */
    public Object status;
    public final DashboardViewModel viewModel;

    public SumsubStatusEmitter(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SumsubStatusEmitter sumsubStatusEmitter = new SumsubStatusEmitter(this.viewModel, continuation);
        sumsubStatusEmitter.status = obj;
        return sumsubStatusEmitter;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SumsubStatusEmitter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        SumsubVerificationStatus sumsubVerificationStatus = (SumsubVerificationStatus) this.status;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj holds a failure; invoke always passes Unit, so this matters only if
        // the body is resumed some other way.
        ResultKt.throwOnFailure(obj);
        this.viewModel.updateState(new BoundLambda(12, sumsubVerificationStatus));
        return Unit.INSTANCE;
    }
}
