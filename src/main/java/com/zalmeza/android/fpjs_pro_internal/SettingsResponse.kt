package com.zalmeza.android.fpjs_pro_internal

/**
 * The scan settings SettingsParser read from the service, and what the answer said of its
 * presence value.
 */
data class SettingsResponse(val options: ScanOptions, val presence: SourceKind)

/**
 * EmptySentinel when the presence value is the empty marker, OtherSource for any other value.
 */
sealed class SourceKind {
    object EmptySentinel : SourceKind()
}

class OtherSource : SourceKind()
