/*
 * Reports an uncaught throwable as a LogParams record tagged "uncaughtException" and sends it
 * through the LogSender. The record holds the full printed stack trace, a location built from the
 * top frame, that frame's file name, the caller's string and the exception message.
 */
package com.ixrevan.sns.internal.core.exception;

import com.ixrevan.sns.internal.features.data.model.common.LogParams;
import com.ixrevan.sns.internal.log.cacher.LogSender;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UncaughtExceptionLogger implements CrashHandler {

    public final LogSender sender;

    public UncaughtExceptionLogger(LogSender logSender) {
        this.sender = logSender;
    }

    public final LogParams buildLogParams(Throwable throwable, String str) {
        String str2;
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        // Only the innermost (first) frame is used. A throwable with an empty stack trace gives
        // the location "unknown" and a null file name.
        StackTraceElement stackTraceElement = (StackTraceElement) ArraysKt.firstOrNull(throwable.getStackTrace());
        if (stackTraceElement != null) {
            str2 = stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber();
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "unknown";
        }
        String fileName = stackTraceElement != null ? stackTraceElement.getFileName() : null;
        // A null string and a null message are each stored as "", so these fields are never null.
        if (str == null) {
            str = "";
        }
        String message = throwable.getMessage();
        if (message == null) {
            message = "";
        }
        return new LogParams("uncaughtException", str2, null, fileName, str, message, null, stringWriter.toString(), 64, null);
    }

    @Override
    public Object handleUncaught(Thread thread, Throwable throwable, String str, Continuation continuation) {
        Object objSend = this.sender.send(buildLogParams(throwable, str), continuation);
        return objSend == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objSend : Unit.INSTANCE;
    }
}
