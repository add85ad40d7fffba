/*
 * Coroutine body that, when created with enabled set to true, sends a nickname-edit-start event
 * through the owning fragment; otherwise it does nothing. It never suspends and returns Unit once
 * it has run.
 */
package app.challenges;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnabledEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;

    public final ChallengesFragment owner;

    public EnabledEventCollector(boolean enabled, ChallengesFragment challengesFragment, Continuation continuation2) {
        super(2, continuation2);
        this.enabled = enabled;
        this.owner = challengesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A suspend lambda instance is bound to one continuation, so create copies the captured
        // flag and fragment into a new instance. The scope argument is not used.
        return new EnabledEventCollector(this.enabled, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException before the body runs.
        return ((EnabledEventCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the coroutine was resumed with a failure, so no event is
        // sent after an error.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            this.owner.sendEvent(NicknameEditStartEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
