/*
 * Thin repository that hands a list of analytics events to an EventSender and returns its result
 * as is, including any suspension marker.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import kotlin.coroutines.Continuation;

import com.ixrevan.sns.internal.log.cacher.EventSender;

import java.util.List;

public final class AnalyticsRepository {

    public final EventSender sender;

    public AnalyticsRepository(EventSender eventSender) {
        this.sender = eventSender;
    }

    public final Object sendEvents(List list, Continuation continuation) {
        return this.sender.send(list, continuation);
    }
}
