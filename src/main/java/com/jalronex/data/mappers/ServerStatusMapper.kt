/*
 * Reduces an optional status response to three states: null is Unavailable, maintenance mode is
 * Maintenance carrying the response's to value, and anything else is Available.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.entities.network.serverstatus.NwServerStatusResponse

class ServerStatusMapper {

    fun map(data: NwServerStatusResponse?): ServerStatusData = when {
        data == null -> ServerStatusData.Unavailable
        data.maintenanceMode -> ServerStatusData.Maintenance(data.to)
        else -> ServerStatusData.Available
    }
}
