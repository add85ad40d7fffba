/*
 * Resumption frame for PushTokenSync.sendPushToken, with public token, mutex and marker slots.
 * invokeSuspend stores the result, sets label's sign bit, and calls sendPushToken with null and
 * this frame.
 */
package app.rates2;

public final class TokenFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PushTokenSync owner;

    public TokenFetchContinuation(PushTokenSync owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    public String token;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int marker;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.sendPushToken(null, this);
    }
}
