/*
 * Resume object for CvvTokenizer.updateProfile; invokeSuspend stores the result and calls
 * updateProfile again with this object as its continuation.
 */
package app.rates2;

import app.payment4.CvvTokenizer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionResumeContinuation extends ContinuationImpl {
    public Object result;
    public final CvvTokenizer session;
    public int label;

    public SessionResumeContinuation(CvvTokenizer session, Continuation completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit maps a label of 1 to -2147483647.
        this.label |= Integer.MIN_VALUE;
        return session.updateProfile(this);
    }
}
