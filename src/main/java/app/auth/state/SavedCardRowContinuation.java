/*
 * Resumes a suspended SavedCardCollector.handleCardMetadata call by storing the delivered value
 * and calling handleCardMetadata again with itself as continuation.
 */
package app.auth.state;

import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavedCardRowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Holds a SavedCardRowItem across the suspension, and this class neither reads nor writes it.
     */
    public SavedCardRowItem row;
    public final SavedCardCollector delegate;

    public SavedCardRowContinuation(SavedCardCollector savedCardCollector, Continuation continuation) {
        super(continuation);
        this.delegate = savedCardCollector;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return delegate.handleCardMetadata(null, this);
    }
}
