/*
 * Holds the state for the suspend call isAccountAvailable on CheckoutKMPRememberMe. Each resume
 * stores the incoming value, marks label, and calls that method again with itself as the
 * continuation. The call either suspends or yields a value that is wrapped in kotlin.Result.
 */
package app.rememberme3;

import app.coroutines2.CoroutineSingletons;

import continuation.Continuation;

import coroutineimpl.ContinuationImpl;

import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;

import kotlin.Result;

public final class AccountAvailableContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckoutKMPRememberMe rememberMe;

    public AccountAvailableContinuation(CheckoutKMPRememberMe rememberMe, Continuation continuation) {
        super(continuation);
        this.rememberMe = rememberMe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the top bit of label and leaves its other bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object accountAvailable_gIAlu_s = this.rememberMe.isAccountAvailable_gIAlu_s(null, this);
        // The suspended marker is passed up untouched, so the caller also suspends instead of
        // seeing a Result.
        if (accountAvailable_gIAlu_s == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return accountAvailable_gIAlu_s;
        }
        // A finished value is boxed in kotlin.Result before it is returned.
        return new Result(accountAvailable_gIAlu_s);
    }
}
