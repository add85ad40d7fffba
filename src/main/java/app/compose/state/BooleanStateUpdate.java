/*
 * Suspend lambda that stores a Boolean in a MutableState and runs a callback when that write turns
 * a true value into false. create copies the three captured fields into a fresh instance for each
 * continuation. invoke builds such an instance and runs invokeSuspend straight away, which
 * finishes without suspending.
 */
package app.compose.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class BooleanStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean checked;
    public final Function0 onChecked;
    public final MutableState state;

    public BooleanStateUpdate(boolean checked, Function0 onChecked, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.checked = checked;
        this.onChecked = onChecked;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BooleanStateUpdate(this.checked, this.onChecked, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanStateUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so a failure never reaches the state write below.
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.state;
        // Fires the callback only when the state goes from checked to unchecked.
        if (((Boolean) mutableState.getValue()).booleanValue() && !this.checked) {
            this.onChecked.invoke();
        }
        // The write comes after the check, so the check sees the old value; e.g. state true with
        // checked false fires onChecked, then stores false.
        mutableState.setValue(Boolean.valueOf(this.checked));
        return Unit.INSTANCE;
    }
}
