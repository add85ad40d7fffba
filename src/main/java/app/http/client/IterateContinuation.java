/*
 * Keeps the paused state of NotificationSettingsViewModel.iterateHandlers: the request in progress
 * and the iterator it was walking, so the loop resumes at the same element instead of restarting.
 */
package app.http.client;

import java.util.Iterator;
import net.jalvovia.response.OutgoingRequest;
import kotlin.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class IterateContinuation extends ContinuationImpl {
    public OutgoingRequest request;
    public Iterator iterator;
    public Object result;
    public int label;

    public IterateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NotificationSettingsViewModel.iterateHandlers(null, null, this);
    }
}
