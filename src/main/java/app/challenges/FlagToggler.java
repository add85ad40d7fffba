package app.challenges;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

/**
 * Runs the action once on a true-to-false change of the flag.
 */
public final class FlagToggler extends Uo.j_2 implements Function2 {
    public final boolean enabled;

    public final Function0 action;
    public final MutableState stateFlow;

    public FlagToggler(boolean z, Function0 function0, MutableState mutableState, So.c_2 continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.action = function0;
        this.stateFlow = mutableState;
    }

    @Override
    public final So.c_2 create(Object obj, So.c_2 continuation) {
        return new FlagToggler(this.enabled, this.action, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagToggler) create((Cq.D_2) obj, (So.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState stateFlow = this.stateFlow;
        // The check must read the old value before setValue, or it would always see the new flag.
        boolean booleanValue = ((Boolean) stateFlow.getValue()).booleanValue();
        boolean enabled = this.enabled;
        // fires the action when the flag goes from true to false
        if (booleanValue && !enabled) {
            this.action.invoke();
        }
        // Stored on every run, so true to true and false to false never fire the action.
        stateFlow.setValue(Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
