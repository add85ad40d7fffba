/*
 * Resumes a suspended CheckoutRememberMe.checkPrefilledData call: it stores the delivered value
 * and calls checkPrefilledData again with itself.
 */
package app.auth.state;

import com.garvatro.components.rememberme.CheckoutRememberMe;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RememberMeCheckContinuation extends ContinuationImpl {
    public int label;
    public final CheckoutRememberMe rememberMe;
    public Object result;

    public RememberMeCheckContinuation(CheckoutRememberMe checkoutRememberMe, Continuation continuation) {
        super(continuation);
        this.rememberMe = checkoutRememberMe;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching the state number, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return rememberMe.checkPrefilledData(this);
    }
}
