/*
 * Immutable value pairing a password session identifier with a SourceType.
 */
package com.jalronex.domain.entities.data.password

import com.jalronex.domain.enums.source.SourceType

data class PasswordSessionData(
    val uuid: String,
    val sourceType: SourceType
)
