/*
 * Navigation event carrying server status data and the Language to show it in.
 */
package effects

import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.enums.Language

data class ServerStatusEffect(
        val status: ServerStatusData,
        val language: Language
) : NavigationEvent
