/*
 * Holds suspension state for WalletBalanceEmitter.emit; on resume it records the incoming value in
 * result, flags label, and calls emit again with null and itself as continuation.
 */
package app.staking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletBalanceEmitter emitter;

    public EmitContinuation(WalletBalanceEmitter walletBalanceEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = walletBalanceEmitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
