/*
 * Builds feature toggle records from a toggle key and the server's map of key to integer, and
 * copies them to and from their database row.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.database.DbFeatureToggleData

class FeatureToggleMapper {
    /**
     * A server value of 1 gives default true, and any other value or a missing key gives false.
     * The same integer becomes the version, 0 when the key is missing, so {"x": 2} gives default
     * false and version 2.
     */
    fun map(featureToggle: FeatureToggles, features: Map<String, Int>) =
        FeatureToggleData(
            key = featureToggle.key,
            value = null,
            default = features[featureToggle.key] == 1, // Use response map to save default value.
            version = features[featureToggle.key] ?: 0,
        )

    fun map(data: FeatureToggleData) = DbFeatureToggleData(
        key = data.key,
        value = data.value,
        default = data.default,
        version = data.version,
    )

    /**
     * A null stored version reads back as 0.
     */
    fun map(data: DbFeatureToggleData) = FeatureToggleData(
        key = data.key,
        value = data.value,
        default = data.default,
        version = data.version ?: 0,
    )
}
