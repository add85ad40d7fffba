/*
 * Suspend lambda that asks the captured fragment for its biometrics availability and sends that
 * value straight back to the fragment through sendEvent, then returns Unit without suspending.
 */
package app.settings.security;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsSecurityFragment fragment;

    public MenuEventCollector(SettingsSecurityFragment settingsSecurityFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsSecurityFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the fragment carries over to the fresh copy.
        return new MenuEventCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A non-scope argument fails the cast with ClassCastException.
        return ((MenuEventCollector) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, and then no event is sent.
        ResultKt.throwOnFailure(obj);
        SettingsSecurityFragment settingsSecurityFragment = this.fragment;
        settingsSecurityFragment.sendEvent(settingsSecurityFragment.getBiometricsAvailability());
        return Unit.INSTANCE;
    }
}
