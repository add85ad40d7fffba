package Uo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The optimiser's name for the Kotlin runtime's SuspendLambda, which the decompiled suspend lambdas
 * extend: this adds nothing to it.
 */
public abstract class j_2 extends SuspendLambda implements So.c_2 {
    public j_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public j_2(int arity) {
        super(arity);
    }
}
