/*
 * A one-argument suspend block that sends a DashboardEvent built from (1, 4) to the callbacks of
 * the captured ChallengeDetailsEvent and then returns Unit without suspending. invoke first calls
 * create, which copies the captured event, activity and output bundle into a new instance bound to
 * the given continuation, and then runs invokeSuspend on that copy. Each invocation therefore
 * works on its own instance.
 */
package ui.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnSaveStateEventLambda extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final Bundle $outState;
    public final ChallengeDetailsEvent $this_onSaveState;

    public OnSaveStateEventLambda(ChallengeDetailsEvent challengeDetailsEvent, Activity activity, Bundle bundle, Continuation continuation) {
        super(1, continuation);
        this.$this_onSaveState = challengeDetailsEvent;
        this.$activity = activity;
        this.$outState = bundle;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The copy keeps the same event, activity and bundle references; only the continuation is
        // new.
        Activity activity = this.$activity;
        Bundle bundle = this.$outState;
        return new OnSaveStateEventLambda(this.$this_onSaveState, activity, bundle, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // A non-Continuation argument fails the cast before any dispatch.
        return ((OnSaveStateEventLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, so nothing is dispatched.
        ResultKt.throwOnFailure(obj);
        this.$this_onSaveState.getCallbacks().dispatch(new DashboardEvent(1, 4));
        return Unit.INSTANCE;
    }
}
