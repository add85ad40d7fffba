package app.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * The decompiled code's name for the Kotlin runtime's ContinuationImpl, which its state-machine
 * continuations extend: it adds nothing to it.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements app.coroutines.Continuation {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public ContinuationImpl(kotlin.coroutines.Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
