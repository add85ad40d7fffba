/*
 * Holds one feature toggle: a key, an optional value, a default and a version.
 */
package com.jalronex.domain.entities.data.featuretoggle

data class FeatureToggleData(
    val key: String,
    val value: Boolean?,
    val default: Boolean,
    val version: Int
) {
    /**
     * Uses default only when value is null: value=null with default=true gives true, while
     * value=false gives false whatever default is.
     */
    val enabled: Boolean
        get() = value ?: default
}
