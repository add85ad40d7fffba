package app.auth.state;

import app.support2.CacheHeaders;

public final class SdkCallContinuation extends Uo.c_2 {
    public Object result;
    public int label;

    public SdkCallContinuation(So.c_2 continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object object = CacheHeaders.useSuspending(null, this);
        // The suspension marker passes through; other results are boxed in kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
