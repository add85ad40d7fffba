package app.auth.state;

import flow.collect.CardLookupService;

public final class StringCallContinuation extends Uo.c_2 {
    public final CardLookupService delegate;
    public String key;
    public int label;
    public Object result;

    public StringCallContinuation(CardLookupService cardLookupService, Uo.c_2 continuation) {
        super(continuation);
        this.delegate = cardLookupService;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object object = delegate.lookup(null, this);
        // The suspension marker passes through; a finished value is wrapped in kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
