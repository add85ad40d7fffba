/*
 * Gson-mapped server status holding a required maintenance flag and an optional "to" DateTime that
 * may be null.
 */
package com.jalronex.domain.entities.network.serverstatus

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwServerStatusResponse(
    @JsonFieldName("maintenanceMode")
    val maintenanceMode: Boolean,

    @JsonFieldName("to")
    val to: DateTime?
)
