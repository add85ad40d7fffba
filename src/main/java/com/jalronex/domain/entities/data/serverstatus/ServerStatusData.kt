/*
 * Models server state as exactly three cases, so a `when` over it can be exhaustive.
 */
package com.jalronex.domain.entities.data.serverstatus

import app.datetime.DateTime

sealed class ServerStatusData {
    data object Available : ServerStatusData()

    /**
     * The end time may be null.
     */
    data class Maintenance(val to: DateTime?) : ServerStatusData()

    data object Unavailable : ServerStatusData()
}
