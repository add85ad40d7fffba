package app.auth.state;

import app.support2.PaymentComponentUtils;

public final class InitSdkContinuation extends Uo.c_2 {
    public Object result;
    public int label;

    public InitSdkContinuation(So.c_2 continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        // The return of resolve goes back unwrapped.
        return PaymentComponentUtils.resolve(null, null, this);
    }
}
