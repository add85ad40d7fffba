package com.ixrevan.fisherman.impl.data.mapper

import com.ixrevan.fisherman.FishermanSimulationConfig
import com.ixrevan.fisherman.impl.data.model.SessionResponse
import com.ixrevan.fisherman.impl.model.SimulationMode

internal class ConfigMapper() {

    /**
     * Simulation settings take priority over the remote url, and anything incomplete maps to Off.
     */
    fun toSimulationMode(response: SessionResponse?): SimulationMode {
        response ?: return SimulationMode.Off
        // Simulation needs enabled set to true and a non-null config; otherwise the url fields
        // decide.
        if (response.simulation?.enabled == true && response.simulation.config != null) {
            val config = response.simulation.config
            // The config's path is passed as the secret.
            return SimulationMode.Simulated(
                FishermanSimulationConfig(
                    host = config.host,
                    port = config.port,
                    secret = config.path
                )
            )
        }
        return when {
            // A blank url counts the same as a missing one.
            !response.url.isNullOrBlank() -> {
                when {
                    // When both id and name are present, the id is used.
                    !response.id.isNullOrBlank() -> SimulationMode.Remote(
                        url = response.url,
                        target = SimulationMode.Remote.Target.Id(response.id)
                    )

                    !response.name.isNullOrBlank() -> SimulationMode.Remote(
                        url = response.url,
                        target = SimulationMode.Remote.Target.Name(response.name)
                    )

                    else -> SimulationMode.Off
                }
            }

            else -> SimulationMode.Off
        }
    }
}
