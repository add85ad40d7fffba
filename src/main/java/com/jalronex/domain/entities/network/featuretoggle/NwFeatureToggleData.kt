package com.jalronex.domain.entities.network.featuretoggle

import se.JsonFieldName

/**
 * Feature flags keyed by name; each flag value is an Int, not a Boolean.
 */
data class NwFeatureToggleData(
    @JsonFieldName("features")
    val features: Map<String, Int>,
)
