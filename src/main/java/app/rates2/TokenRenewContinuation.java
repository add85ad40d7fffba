/*
 * Resumption frame for AuthRepository2.sendMarketingToken, with a public token slot. invokeSuspend
 * saves the result, sets label's sign bit, and re-enters sendMarketingToken(null, this).
 */
package app.rates2;

public final class TokenRenewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository2 owner;

    public TokenRenewContinuation(AuthRepository2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public String token;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.sendMarketingToken(null, this);
    }
}
