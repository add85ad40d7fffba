/*
 * A suspending block of arity two that calls refresh on the held MainActivity each time it is
 * invoked. invoke builds a fresh instance through create, which carries over the same activity,
 * and then runs invokeSuspend on it at once. The block never suspends, so each call finishes in
 * one step and returns Unit.
 */
package app.convert;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.jalronex.application.ui.main.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityRefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ActivityRefreshCollector(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActivityRefreshCollector(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ActivityRefreshCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendMarker) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the block is resumed with a failed result, so refresh runs
        // only after a successful resume.
        ResultKt.throwOnFailure(suspendMarker);
        this.activity.refresh();
        return Unit.INSTANCE;
    }
}
