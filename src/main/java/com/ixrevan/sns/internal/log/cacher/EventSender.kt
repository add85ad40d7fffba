package com.ixrevan.sns.internal.log.cacher

/**
 * Delivers a batch of cached analytics events.
 */
fun interface EventSender {

    suspend fun send(events: List<*>)
}
