/*
 * Continuation used by MappingCollector.emit. When resumed, it stores the incoming result and
 * calls emit again with a null value and itself, so emit can read this object's result and label.
 */
package app.account;

import address.ui.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitWalletContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitWalletContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
