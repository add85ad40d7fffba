/*
 * Gson reads the features JSON object as a map from string keys to integer values.
 */
package com.jalronex.domain.entities.network.featuretoggle

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwFeatureToggleData(
    @JsonFieldName("features")
    val features: Map<String, Int>,
)
