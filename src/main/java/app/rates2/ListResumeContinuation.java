/*
 * Resume object for TransactionSync.fetchAndMapTransactions, with a List slot; invokeSuspend saves
 * the result and calls the method again with this continuation.
 */
package app.rates2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListResumeContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public final TransactionSync owner;
    public int label;

    public ListResumeContinuation(TransactionSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAndMapTransactions(this);
    }
}
