package com.ixrevan.sns.core.theme

/**
 * Colours of the SDK's screens that a host theme may set.
 */
enum class SNSColorElement {
    CONTENT_WEAK,
    FIELD_TINT,
}
