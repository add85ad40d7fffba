package com.garvatro.components.insight.data.dto

import insight.model.InsightEvent

/**
 * The insight events by kind (EventType LOG, PRODUCT_EVENT, METRIC); the insights Moshi reads and
 * writes them under their "type" label. No caller reads or sets their contents.
 */
sealed class EventData : InsightEvent {
    class LogEvent : EventData()

    class ProductEvent : EventData()

    class MetricEvent : EventData()
}
