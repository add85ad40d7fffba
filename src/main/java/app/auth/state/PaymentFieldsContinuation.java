/*
 * Keeps the saved locals of a suspended TokenRepository.submit call, and on resumption stores the
 * delivered value and calls submit again with itself as continuation.
 */
package app.auth.state;

import flow.collect.TokenRepository;
import kotlin.jvm.functions.Function0;
import wallet.ui.SubmitSavedCardUseCaseRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentFieldsContinuation extends ContinuationImpl {
    /**
     * The I$ and L$ fields hold an int, strings, a Function0 and a request across the suspension,
     * and nothing in this class reads them.
     */
    public int I$0;
    public String L$0;
    public String L$1;
    public Function0 L$2;
    public SubmitSavedCardUseCaseRequest L$3;
    public String L$4;
    public String L$5;
    public int label;
    public Object result;
    public final TokenRepository service;

    public PaymentFieldsContinuation(TokenRepository tokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = tokenRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return service.submit(null, null, null, null, null, null, this);
    }
}
