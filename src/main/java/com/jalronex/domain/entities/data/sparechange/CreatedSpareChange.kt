/*
 * Holds the uuid and status string reported for a newly created spare change.
 */
package com.jalronex.domain.entities.data.sparechange

data class CreatedSpareChange(
    val uuid: String,
    val status: String
)
