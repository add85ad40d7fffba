/*
 * Suspend block that dispatches one Outcome. A Failure's error goes to onFailure.onFailure, a
 * Success's value goes to onSuccess.onSuccess, and any other subtype throws
 * NoWhenBranchMatchedException. create ignores its argument and copies the outcome and both
 * callbacks into a new instance, which invoke runs at once. The body never suspends and returns
 * Unit.
 */
package viewmodel;

import app.continuation.Continuation;
import app.coroutine.CoroutineScope;
import app.coroutineimpl.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import app.ui.content.ConstraintAnchor;
import app.util2.TaggedHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultHandler extends SuspendLambda implements Function2 {

    public final Outcome outcome;
    public final ConstraintAnchor onFailure;
    public final TaggedHolder onSuccess;

    public ResultHandler(
            Outcome outcome,
            ConstraintAnchor onFailure,
            TaggedHolder onSuccess,
            Continuation completion
    ) {
        super(2, completion);
        this.outcome = outcome;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConstraintAnchor onFailure = this.onFailure;
        TaggedHolder onSuccess = this.onSuccess;
        return new ResultHandler(outcome, onFailure, onSuccess, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ResultHandler) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before either callback runs.
        ResultKt.throwOnFailure(result);
        Outcome outcome = this.outcome;
        if (outcome instanceof Failure) {
            // The error must be a Throwable, or this cast throws ClassCastException and onFailure
            // is never called.
            Throwable cause = (Throwable) ((Failure) outcome).error;
            onFailure.onFailure(cause);
        } else {
            // At most one callback runs per invocation, and an Outcome subtype that is neither
            // Failure nor Success reaches neither callback.
            if (!(outcome instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            Object value = ((Success) outcome).value;
            onSuccess.onSuccess(value);
        }
        return Unit.INSTANCE;
    }
}
