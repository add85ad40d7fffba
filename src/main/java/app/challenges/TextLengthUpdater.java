/*
 * Coroutine body that, when the nickname state asks for focus, moves the cursor in the stored
 * field value and then calls d1.s_2.c with the stored viewState. It never suspends and always
 * returns Unit.
 */
package app.challenges;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TextLengthUpdater extends SuspendLambda implements Function2 {
    public final MutableState stateFlow;

    public final NicknameState owner;
    public final d1.s_2 viewState;

    public TextLengthUpdater(NicknameState nicknameState, d1.s_2 focusRequester, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.owner = nicknameState;
        this.viewState = focusRequester;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextLengthUpdater(this.owner, this.viewState, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Cq.D_2, so a different type throws before the body runs.
        return ((TextLengthUpdater) create((Cq.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NicknameState owner = this.owner;
        // Nothing happens unless shouldFocusOnTextField is set. The flag is only read here and
        // never cleared, so every run while it stays true repeats the cursor move.
        if (owner.shouldFocusOnTextField) {
            MutableState stateFlow = this.stateFlow;
            N1.y_2 value = (N1.y_2) stateFlow.getValue();
            // The length is taken from the owner's textFieldValue, not from the stored value. For
            // a 7-character nickname, both arguments to I1.s_2.b are 7.
            int length = owner.textFieldValue.length();
            // moves the cursor to the end of the text
            stateFlow.setValue(N1.y_2.a(value, null, I1.s_2.b(length, length), 5));
            // This call is reached only on the focus branch, and only after the state has been
            // written.
            d1.s_2.c(this.viewState);
        }
        return Unit.INSTANCE;
    }
}
