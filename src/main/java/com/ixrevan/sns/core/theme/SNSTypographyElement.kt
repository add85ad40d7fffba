package com.ixrevan.sns.core.theme

/**
 * Text styles of the SDK's screens that a host theme may set.
 */
enum class SNSTypographyElement
