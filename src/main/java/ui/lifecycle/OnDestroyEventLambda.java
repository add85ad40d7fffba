/*
 * A one-argument suspend block that sends an ActionLambda built from 10 and the captured activity
 * to the callbacks of the captured ChallengeDetailsEvent, then returns Unit without suspending.
 * invoke routes through create, which makes a new instance with the same event and activity and
 * the given continuation, and then runs invokeSuspend on that new instance.
 */
package ui.lifecycle;

import android.app.Activity;

import app.callbacks.ActionLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnDestroyEventLambda extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final ChallengeDetailsEvent $this_onDestroy;

    public OnDestroyEventLambda(ChallengeDetailsEvent challengeDetailsEvent, Activity activity, Continuation continuation) {
        super(1, continuation);
        this.$this_onDestroy = challengeDetailsEvent;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        Activity activity = this.$activity;
        // Only the continuation differs between the original and the copy.
        return new OnDestroyEventLambda(this.$this_onDestroy, activity, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((OnDestroyEventLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the dispatch.
        ResultKt.throwOnFailure(obj);
        // Among these lifecycle blocks, this is the only one whose dispatched event receives the
        // activity itself.
        this.$this_onDestroy.getCallbacks().dispatch(new ActionLambda(10, this.$activity));
        return Unit.INSTANCE;
    }
}
