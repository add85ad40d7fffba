/*
 * Suspend block, run with a CoroutineScope, that sends LoadIconEvent.INSTANCE to an AppIconScreen.
 * create ignores its value and builds a fresh instance bound to the same screen. invoke runs that
 * instance at once; its body never suspends and returns Unit.
 */
package settings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsEffectHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final AppIconScreen effectHandler;
    
    public SettingsEffectHandler(AppIconScreen effectHandler, Continuation completion) {
        super(2, completion);
        this.effectHandler = effectHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsEffectHandler(effectHandler, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Casts the value to CoroutineScope even though create never reads it, so a value that is
        // not a scope throws ClassCastException.
        return ((SettingsEffectHandler) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown here, so no event is sent.
        ResultKt.throwOnFailure(result);
        effectHandler.sendEvent(LoadIconEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
