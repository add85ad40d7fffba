package com.jalronex.domain.entities.network.serverstatus

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * to is nullable, so maintenance may come with no end time.
 */
data class NwServerStatusResponse(
    @SerializedName("maintenanceMode")
    val maintenanceMode: Boolean,

    @SerializedName("to")
    val to: DateTime?
)
