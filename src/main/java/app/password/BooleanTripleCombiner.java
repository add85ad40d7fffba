/*
 * Suspend function of three booleans plus a continuation that returns them as a kotlin Triple.
 * invoke unboxes the three arguments, builds a fresh combiner holding them and the completion, and
 * runs its invokeSuspend at once, so it never suspends. The index field picks a switch branch in
 * both methods, and the new instance always keeps the branch its caller took.
 */
package app.password;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import lambdas.FourParamLambda;

// Packs three boolean flags into a Triple; both variants behave the same.
public final class BooleanTripleCombiner extends SuspendLambda implements FourParamLambda {

    /**
     * Set by invoke only on the fresh instance it builds, never on the instance invoke is called
     * on; the same holds for second and third.
     */
    public boolean first;

    public boolean second;

    public boolean third;

    /**
     * Branch selector: 0 takes the first case and any other value takes the default, so an index
     * of 3 produces a copy with index 1.
     */
    public final int index;

    public BooleanTripleCombiner(final int fields, final int variant, final Continuation<Object> continuation) {
        // fields goes to the base class as the arity; invoke always passes 4, three flags plus the
        // continuation.
        super(fields, continuation);

        this.index = variant;
    }

    @Override
    public Object invoke(final Object first, final Object second, final Object third, final Object continuation) {
        final int index = this.index;

        // Each argument must be a non-null Boolean, or the cast throws before any instance is
        // made.
        final boolean first_ = (boolean) ((Boolean) first);
        final boolean second_ = (boolean) ((Boolean) second);
        final boolean third_ = (boolean) ((Boolean) third);
        final Continuation<Object> completion = (Continuation<Object>) continuation;

        switch (index) {
            case 0: {
                final BooleanTripleCombiner combiner0 = new BooleanTripleCombiner(4, 0, completion);
                combiner0.first = first_;
                combiner0.second = second_;
                combiner0.third = third_;

                return combiner0.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final BooleanTripleCombiner combiner0 = new BooleanTripleCombiner(4, 1, completion);
                combiner0.first = first_;
                combiner0.second = second_;
                combiner0.third = third_;

                return combiner0.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull final Object result) {
        int index = this.index;

        switch (index) {
            case 0: {
                final boolean first_ = this.first;
                final boolean second_ = this.second;
                final boolean third_ = this.third;
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows a failed resume result before the Triple is built.
                ResultKt.throwOnFailure(result);

                return new Triple(first_, second_, third_);
            }
            default: {
                final boolean first_ = this.first;
                final boolean second_ = this.second;
                final boolean third_ = this.third;
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                return new Triple(first_, second_, third_);
            }
        }
    }
}
