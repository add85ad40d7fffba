/*
 * Coroutine body that sends the BluetoothProbe event to a SpareChangeScreen and finishes without
 * suspending. create makes a fresh copy bound to a new continuation, and invoke runs that copy at
 * once.
 */
package app.actions2;

import app.velvelor.BluetoothProbe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmitSuspendLambda extends SuspendLambda implements Function2 {

    public final SpareChangeScreen presenter;

    public EmitSuspendLambda(SpareChangeScreen presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSuspendLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds its own instance through create, so one lambda object can be launched
        // many times without sharing state between runs.
        return ((EmitSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resumption is rethrown here, so the event is not sent after
        // an error.
        ResultKt.throwOnFailure(obj);
        this.presenter.sendEvent(BluetoothProbe.INSTANCE);
        return Unit.INSTANCE;
    }
}
