/*
 * Resumes TypedArrayWrapper.invoke by saving the delivered result, flagging state, and calling
 * invoke again with null, null, false and this continuation.
 */
package app.payment4;

import com.garvatro.components.interfaces.api.PaymentMethodComponent;
import callbacks.TypedArrayWrapper;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TypedArrayWrapper.invoke
 */
public final class InvokeMapContinuation extends ContinuationImpl {
    public final TypedArrayWrapper callbacks;
    public Object result;
    public int state;
    /**
     * key, component, flag and params are never set in this class; they start as null, null, false
     * and null.
     */
    public String key;
    public PaymentMethodComponent component;
    public boolean flag;
    public Map params;

    public InvokeMapContinuation(TypedArrayWrapper callbacks, Continuation<Object> completion) {
        super(completion);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower bits survive, so 3 becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        return callbacks.invoke(null, null, false, this);
    }
}
