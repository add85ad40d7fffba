package app.screen;

import Cq.D_2;
import So.c_2;
import To.a_2;
import Uo.j_2;
import d1.s_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body taking two arguments. Each run works on a fresh copy made by create, which shares
 * the same state and focus requester.
 */
public final class NavigateBackAction extends j_2 implements Function2 {
    public final OtpState state;
    public final s_2 focusRequester;

    public NavigateBackAction(OtpState otpState, s_2 focusRequester, c_2 continuation) {
        super(2, continuation);
        this.state = otpState;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateBackAction) create((D_2) scope, (c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.a(result);
        // Reads focusRequested when the body runs, not when the action was built.
        if (this.state.focusRequested) {
            s_2.c(focusRequester);
        } else {
            this.focusRequester.b();
        }
        return Unit.INSTANCE;
    }


    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // Passes the same state and focus requester on, so only the continuation differs between
        // copies.
        return new NavigateBackAction(state, focusRequester, continuation);
    }

}
