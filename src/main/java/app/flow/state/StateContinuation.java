/*
 * Stores the resumed value, an int label and the HttpClient to call back when HttpClient.execute
 * resumes.
 */
package app.flow.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of HttpClient.execute; resuming it re-enters execute.
public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpClient client;

    public StateContinuation(HttpClient client, ContinuationImpl continuation) {
        super(continuation);
        this.client = client;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and the
        // low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, this);
    }
}
