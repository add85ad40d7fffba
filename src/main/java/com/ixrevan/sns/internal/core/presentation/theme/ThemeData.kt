package com.ixrevan.sns.internal.core.presentation.theme

/**
 * A host theme for the SDK's screens, by element name.
 */
class ThemeData(
    val colors: Map<String, Int> = emptyMap(),
)
