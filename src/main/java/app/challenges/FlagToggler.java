/*
 * Coroutine body that keeps a Compose boolean state in step with a new flag value and runs a
 * callback on a falling edge. Each run reads the previous value from the state, compares it with
 * the captured flag and then writes the flag back. This way the state always holds the last value
 * seen.
 */
package app.challenges;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class FlagToggler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;

    public final Function0 action;
    /**
     * Holds the previous flag. It must contain a Boolean, because invokeSuspend casts its value;
     * null or any other type throws.
     */
    public final MutableState stateFlow;

    public FlagToggler(boolean enabled, Function0 function0, MutableState mutableState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.enabled = enabled;
        this.action = function0;
        this.stateFlow = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlagToggler(this.enabled, this.action, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagToggler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState stateFlow = this.stateFlow;
        boolean booleanValue = ((Boolean) stateFlow.getValue()).booleanValue();
        boolean enabled = this.enabled;
        // fires the action when the flag goes from true to false
        if (booleanValue && !enabled) {
            // The action runs before the state is written. If it throws, the state keeps its old
            // value.
            this.action.invoke();
        }
        // Writing after the comparison is what makes the edge check work. With the state true and
        // enabled false, the action runs and false is stored. A second run with false then sees
        // false and stays quiet. Runs of false after false, or true after anything, never fire.
        stateFlow.setValue(Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
