/*
 * Coroutine body that takes one String per call and sends it to a PasswordCreationViewModel as a
 * state change. invoke casts the argument to String, create stores it in a fresh instance bound to
 * the same view model, and invokeSuspend runs at once. There the text is wrapped in a StateReducer
 * with selector 17 and passed to updateState, and Unit is returned without suspending.
 */
package app.password;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.auth.start.StateReducer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TextEventLambda extends SuspendLambda implements Function2 {

    /**
     * Shared by every instance that create makes; all updates go to it.
     */
    public final PasswordCreationViewModel listener;

    /**
     * Set only by create and read back as a String in invokeSuspend.
     */
    public Object value;

    public TextEventLambda(final PasswordCreationViewModel viewModel, final Continuation<Object> continuation) {
        super(2, continuation);

        this.listener = viewModel;
    }

    @NonNull
    @Override
    public Continuation create(@Nullable final Object value, @NonNull final Continuation<?> continuation) {
        final TextEventLambda lambda = new TextEventLambda(listener, (Continuation<Object>) continuation);
        lambda.value = value;

        return lambda;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull final Object o, @NonNull final Object o1) {
        return ((TextEventLambda) create((String) o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull final Object o) {
        final String v = (String) value;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failed resume result before the reducer is built.
        ResultKt.throwOnFailure(o);

        final StateReducer lambda = new StateReducer(v, 17);

        listener.updateState(lambda);

        return Unit.INSTANCE;
    }
}
