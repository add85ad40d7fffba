/*
 * Keeps the saved locals of a suspended TokenRepository.requestToken call, and on resumption
 * stores the delivered value and calls requestToken again with itself as continuation.
 */
package app.auth.state;

import com.garvatro.components.interfaces.model.TokenDetailsResponse;

import flow.collect.TokenRepository;
import kotlin.jvm.functions.Function0;
import net.Headers;
import wallet.ui.SubmitSavedCardUseCaseRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenDetailsContinuation extends ContinuationImpl {
    /**
     * The I$ and L$ fields hold three ints, objects, strings, a Function0, a request, Headers and
     * a TokenDetailsResponse across the suspension, and nothing in this class reads them.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public Object L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public Function0 L$5;
    public SubmitSavedCardUseCaseRequest L$6;
    public Headers L$7;
    public TokenDetailsResponse L$8;
    public int label;
    public Object result;
    public final TokenRepository service;

    public TokenDetailsContinuation(TokenRepository tokenRepository, Continuation continuation) {
        super(continuation);
        this.service = tokenRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the state number in the lower bits, so label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return service.requestToken(null, this);
    }
}
