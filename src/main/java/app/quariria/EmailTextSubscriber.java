/*
 * Suspend callback that takes a text value and pushes a new StateReducer built from it into an
 * EmailValidationViewModel. create makes a fresh copy bound to the same listener and stores the
 * value in text. invoke then runs that copy's body straight away; the body never suspends and
 * returns Unit.
 */
package app.quariria;

import app.auth.start.StateReducer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailTextSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create on the fresh copy, and cast to String in invokeSuspend.
     */
    public Object text;
    public final EmailValidationViewModel listener;

    public EmailTextSubscriber(EmailValidationViewModel listener, Continuation completion) {
        super(2, completion);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EmailTextSubscriber copy = new EmailTextSubscriber(listener, completion);
        copy.text = value;
        return copy;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // The value must be a String, or this cast throws ClassCastException before any state
        // changes.
        return ((EmailTextSubscriber) create((String) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String text = (String) this.text;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown here, so updateState is never reached.
        ResultKt.throwOnFailure(result);
        // Passes the text together with the fixed code 11 into the reducer that updateState
        // receives.
        StateReducer item = new StateReducer(text, 11);
        listener.updateState(item);
        return Unit.INSTANCE;
    }
}
