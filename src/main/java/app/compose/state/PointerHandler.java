/*
 * Shared pointer input handler that waits for taps and does nothing with them. invoke runs
 * detectTapGestures with no double-tap or long-press handlers, and with press and tap handlers
 * that just return Unit.
 */
package app.compose.state;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerHandler implements PointerInputEventHandler {
    public static final PointerHandler INSTANCE = new PointerHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Taps on the screen are taken here and do nothing, so they don't reach what lies below.
        Object result = TapGestureDetectorKt.detectTapGestures(scope, null, null, (kotlin.jvm.functions.Function3) (press, offset, cont) -> Unit.INSTANCE, (Function1) offset -> Unit.INSTANCE, continuation);
        // A suspension marker goes back to the caller as is; any other result, once detection
        // ends, becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
