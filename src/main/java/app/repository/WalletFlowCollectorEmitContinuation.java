/*
 * Holds a suspended WalletFlowCollector.emit call; on resumption invokeSuspend records the value
 * in result, sets the sign bit of label and re-enters emit with null and this object.
 */
package app.repository;

import app.wallet.flow.lambda.WalletFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletFlowCollectorEmitContinuation extends ContinuationImpl {
    /**
     * Step index; the low bits survive the flag, so 1 turns into 0x80000001.
     */
    public int label;
    public final WalletFlowCollector owner;
    public Object result;

    public WalletFlowCollectorEmitContinuation(WalletFlowCollector walletFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = walletFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
