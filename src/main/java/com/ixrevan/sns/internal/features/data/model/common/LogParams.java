package com.ixrevan.sns.internal.features.data.model.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of the SDK's remote log: what happened, where (file:line), the texts and the stack
 * trace, and when.
 */
public final class LogParams {
    public final String event;
    public final String location;
    public final String tag;
    public final String fileName;
    public final String details;
    public final String message;
    public final Long timestamp;
    public final String stackTrace;

    public LogParams(String event, String location, String tag, String fileName, String details, String message, Long timestamp, String stackTrace) {
        this.event = event;
        this.location = location;
        this.tag = tag;
        this.fileName = fileName;
        this.details = details;
        this.message = message;
        this.timestamp = timestamp;
        this.stackTrace = stackTrace;
    }

    /**
     * Bit 64 of the mask leaves the timestamp to the time of the call.
     */
    public LogParams(String event, String location, String tag, String fileName, String details, String message, Long timestamp, String stackTrace, int mask, DefaultConstructorMarker marker) {
        this(event, location, tag, fileName, details, message, (mask & 64) != 0 ? Long.valueOf(System.currentTimeMillis()) : timestamp, stackTrace);
    }
}
