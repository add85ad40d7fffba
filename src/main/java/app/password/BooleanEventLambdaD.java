/*
 * Coroutine body that turns one incoming boolean into a state change on a
 * PasswordCreationViewModel. invoke builds a new instance through create, which stores the flag
 * and keeps the same view model, and then runs invokeSuspend immediately. That method packs the
 * flag into a StateUpdater with selector 9, calls updateState and returns Unit, never reaching a
 * suspension point.
 */
package app.password;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import feature.otp.StateUpdater;

// Simple suspend lambda for one boolean flag: updates the State via StateUpdater.
public final class BooleanEventLambdaD extends SuspendLambda implements Function2 {

    /**
     * Carried into each instance that create makes; every update goes to this view model.
     */
    public final PasswordCreationViewModel listener;

    public boolean flag;

    public BooleanEventLambdaD(final PasswordCreationViewModel viewModel, final Continuation<Object> continuation) {
        super(2, continuation);

        this.listener = viewModel;
    }

    @NonNull
    @Override
    public Continuation create(@Nullable final Object isActive, @NonNull final Continuation<?> continuation) {
        final BooleanEventLambdaD lambda = new BooleanEventLambdaD(listener, (Continuation<Object>) continuation);
        // Throws during cast and unboxing if the argument is null or some other type.
        lambda.flag = (boolean) ((Boolean) isActive);

        return lambda;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull final Object isActive, @NonNull final Object continuation) {
        return ((BooleanEventLambdaD) create((boolean) ((Boolean) isActive), (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull final Object isActive) {
        final boolean isActive_ = flag;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown before the update is built.
        ResultKt.throwOnFailure(isActive);

        // Only selector 9 sets this lambda apart from the siblings; the flag goes through
        // unchanged.
        final StateUpdater lambda = new StateUpdater(isActive_, 9);

        listener.updateState(lambda);

        return Unit.INSTANCE;
    }
}
