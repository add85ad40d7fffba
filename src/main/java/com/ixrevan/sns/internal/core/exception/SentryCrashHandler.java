/*
 * Reacts to an uncaught throwable by turning it into a CrashEvent with the injected factory and
 * passing that event to the LogSender.
 */
package com.ixrevan.sns.internal.core.exception;

import com.ixrevan.sentry.CrashEvent;
import com.ixrevan.sentry.CrashEventFactory;
import com.ixrevan.sns.internal.log.cacher.LogSender;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SentryCrashHandler implements CrashHandler {

    public final CrashEventFactory eventFactory;

    public final LogSender sender;

    public SentryCrashHandler(CrashEventFactory crashEventFactory, LogSender logSender) {
        this.eventFactory = crashEventFactory;
        this.sender = logSender;
    }

    @Override
    public final Object handleUncaught(Thread thread, Throwable throwable, String str, Continuation continuation) {
        CrashEvent event = this.eventFactory.createEvent(thread, throwable, str);
        // When the factory returns no event, nothing is sent and the call completes at once.
        if (event == null) {
            return Unit.INSTANCE;
        }
        Object objSend = this.sender.send(event, continuation);
        // The sender's suspension marker is passed up, and any other result becomes Unit.
        return objSend == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objSend : Unit.INSTANCE;
    }
}
