package app.compose.state;

import I1.K_2;
import kotlin.coroutines.Continuation;
import To.CoroutineSingletons;
import app.dispatch8.u1_2;
import r1.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerHandler implements PointerInputEventHandler {
    /**
     * This class has no fields, so a single shared instance serves every caller.
     */
    public static final PointerHandler INSTANCE = new PointerHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = u1_2.d(scope, null, new K_2(25), continuation, 7);
        // The suspension marker must be passed back unchanged so the caller suspends. Any other
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
