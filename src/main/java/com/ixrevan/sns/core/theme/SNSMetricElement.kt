package com.ixrevan.sns.core.theme

/**
 * Sizes and styles of the SDK's screens that a host theme may set.
 */
enum class SNSMetricElement {
    DOCUMENT_TYPE_CARD_STYLE,
    BOTTOM_SHEET_CORNER_RADIUS,
}
