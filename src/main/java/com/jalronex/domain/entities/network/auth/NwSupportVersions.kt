package com.jalronex.domain.entities.network.auth

import serialization.JsonFieldName

/**
 * Version strings are kept exactly as received; nothing here parses or sorts them.
 */
data class NwSupportVersions(
    @JsonFieldName("versions")
    val versions: List<String>
)
