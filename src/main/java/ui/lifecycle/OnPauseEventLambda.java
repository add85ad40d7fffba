/*
 * A one-argument suspend block that sends a DashboardEvent built from (1, 3) to the callbacks of
 * the captured ChallengeDetailsEvent and returns Unit without suspending. invoke calls create,
 * which copies the captured event and activity into a new instance bound to the given
 * continuation, and then runs invokeSuspend on that copy, so every call gets its own instance.
 */
package ui.lifecycle;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnPauseEventLambda extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final ChallengeDetailsEvent $this_onPause;

    public OnPauseEventLambda(ChallengeDetailsEvent challengeDetailsEvent, Activity activity, Continuation continuation) {
        super(1, continuation);
        this.$this_onPause = challengeDetailsEvent;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        Activity activity = this.$activity;
        return new OnPauseEventLambda(this.$this_onPause, activity, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // A non-Continuation argument fails the cast before any dispatch.
        return ((OnPauseEventLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, so nothing is dispatched.
        ResultKt.throwOnFailure(obj);
        this.$this_onPause.getCallbacks().dispatch(new DashboardEvent(1, 3));
        return Unit.INSTANCE;
    }
}
