package app.challenges;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The enabled flag is fixed at construction and carried into every copy that create makes.
 */
public final class EnabledEventCollector extends Uo.j_2 implements Function2 {
    public final boolean enabled;

    public final ChallengesFragment owner;

    public EnabledEventCollector(boolean z, ChallengesFragment challengesFragment, So.c_2 continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.owner = challengesFragment;
    }

    @Override
    public final So.c_2 create(Object obj, So.c_2 continuation) {
        // The first argument is ignored.
        return new EnabledEventCollector(this.enabled, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledEventCollector) create((Cq.D_2) obj, (So.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When enabled is false the body does nothing and sends no event.
        if (this.enabled) {
            this.owner.sendEvent(NicknameEditStartEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
