package app.auth.state;

import flow.collect.CardRepository;

public final class RetryCallContinuation extends Uo.c_2 {
    public int label;
    public final CardRepository repository;
    public Object result;

    public RetryCallContinuation(CardRepository cardRepository, Uo.c_2 continuation) {
        super(continuation);
        this.repository = cardRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        // The load result, including the suspension marker, is returned without boxing.
        return repository.load(null, this);
    }
}
