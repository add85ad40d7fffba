/*
 * Coroutine body that forwards one String per call to a PasswordCreationViewModel as a state
 * update. invoke casts the argument to String and hands it to create, which keeps it in a new
 * instance with the same view model, then runs invokeSuspend directly. That method builds a
 * StateReducer from the text with selector 18, calls updateState and returns Unit, never
 * suspending.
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

public final class TextEventRetryLambda extends SuspendLambda implements Function2 {

    /**
     * Passed on to each instance that create builds, so every update reaches the same view model.
     */
    public final PasswordCreationViewModel listener;

    /**
     * Written only by create and cast back to String when invokeSuspend runs.
     */
    public Object value;

    public TextEventRetryLambda(final PasswordCreationViewModel viewModel, final Continuation<Object> continuation) {
        super(2, continuation);

        this.listener = viewModel;
    }

    @NonNull
    @Override
    public Continuation create(@Nullable final Object value, @NonNull final Continuation<?> continuation) {
        final TextEventRetryLambda lambda = new TextEventRetryLambda(listener, (Continuation<Object>) continuation);
        lambda.value = value;

        return lambda;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull final Object o, @NonNull final Object o1) {
        return ((TextEventRetryLambda) create((String) o, (Continuation<?>) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull final Object o) {
        final String v = (String) value;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown here, so no update is sent.
        ResultKt.throwOnFailure(o);

        // Selector 18 tells this reducer apart from the one built with 17; the text itself is
        // passed unchanged.
        final StateReducer lambda = new StateReducer(v, 18);

        listener.updateState(lambda);

        return Unit.INSTANCE;
    }
}
