package Uo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The optimiser's name for the Kotlin runtime's ContinuationImpl, which the decompiled state-machine
 * continuations extend: this adds nothing to it.
 */
public abstract class c_2 extends ContinuationImpl implements So.c_2 {
    public c_2(Continuation completion) {
        super(completion);
    }

    public c_2(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
