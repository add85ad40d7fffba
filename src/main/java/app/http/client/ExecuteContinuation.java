/*
 * Keeps the paused state of the static NotificationSettingsViewModel.execute: the resumed result
 * and the label marking where it stopped.
 */
package app.http.client;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ExecuteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with this object so it resumes.
        return NotificationSettingsViewModel.execute(null, null, null, this);
    }
}
