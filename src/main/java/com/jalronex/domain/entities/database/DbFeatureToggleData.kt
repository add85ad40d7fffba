/*
 * Stores a feature toggle row in which value and version may be null, but default never is.
 */
package com.jalronex.domain.entities.database

data class DbFeatureToggleData(
    val key: String,
    val value: Boolean?,
    val default: Boolean,
    val version: Int?
)
