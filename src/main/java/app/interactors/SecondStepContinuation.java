package app.interactors;

import Uo.c_2;

public final class SecondStepContinuation extends c_2 {
    public Object result;
    public final SessionStartInteractor this$0;
    public int state;

    public SecondStepContinuation(SessionStartInteractor sessionStartInteractor, c_2 continuation) {
        super(continuation);
        this.this$0 = sessionStartInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this re-entry as a resumption, so startSession continues with
        // this frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.startSession(this);
    }
}
