/*
 * A one-argument suspend block that sends a DashboardEvent built from (1, 0) to the callbacks of
 * the captured ChallengeDetailsEvent and then returns Unit without suspending. invoke first calls
 * create, which copies the captured event, activity and bundle into a new instance bound to the
 * given continuation, and then runs invokeSuspend on that copy. Each invocation therefore works on
 * its own instance.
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

public final class OnCreateEventLambda extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final Bundle $savedInstanceState;
    public final ChallengeDetailsEvent $this_onCreate;

    public OnCreateEventLambda(ChallengeDetailsEvent challengeDetailsEvent, Activity activity, Bundle bundle, Continuation continuation) {
        super(1, continuation);
        this.$this_onCreate = challengeDetailsEvent;
        this.$activity = activity;
        this.$savedInstanceState = bundle;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        Activity activity = this.$activity;
        Bundle bundle = this.$savedInstanceState;
        return new OnCreateEventLambda(this.$this_onCreate, activity, bundle, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // The argument must be a Continuation, or the cast throws before anything is dispatched.
        return ((OnCreateEventLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so no event goes out.
        ResultKt.throwOnFailure(obj);
        // getCallbacks must return a non-null object, or this line throws NullPointerException.
        this.$this_onCreate.getCallbacks().dispatch(new DashboardEvent(1, 0));
        return Unit.INSTANCE;
    }
}
