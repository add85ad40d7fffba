package com.garvatro.components.interfaces.insight

/** The kinds of insight event; [value] is the "type" field that tells them apart in the JSON. */
enum class EventType(val value: String) {
    LOG("log"),
    PRODUCT_EVENT("product_event"),
    METRIC("metric"),
}
