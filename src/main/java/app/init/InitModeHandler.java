/*
 * Coroutine body that, when launched in a scope, reads the fragment's "init_mode" argument and
 * maps it to a ChatMode. For the mode with ordinal 0 it sends AppUserDtoCompanion.initEvent
 * through the fragment. Ordinal 1 does nothing.
 */
package app.init;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.core.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitModeHandler extends SuspendLambda implements Function2 {
    public final SupportFragment fragment;

    public InitModeHandler(SupportFragment supportFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = supportFragment;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        // The scope argument is ignored; only the fragment is carried into the new instance.
        return new InitModeHandler(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((InitModeHandler) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SupportFragment supportFragment = this.fragment;
        String string = supportFragment.requireArguments().getString("init_mode");
        // A missing argument gives null and falls back to NONE. A string that names no ChatMode
        // constant makes valueOf throw an IllegalArgumentException.
        ChatMode chatMode = string != null ? ChatMode.valueOf(string) : null;
        if (chatMode == null) {
            chatMode = ChatMode.NONE;
        }
        int ordinal = chatMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any ordinal above 1 throws here, so adding a ChatMode constant needs a new
                // branch.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            supportFragment.sendEvent(AppUserDtoCompanion.initEvent);
        }
        return Unit.INSTANCE;
    }
}
