/*
 * Turns the session info response into a SimulationMode. A null response gives Off. An enabled
 * simulation with a config gives Simulated. Otherwise, a non-blank fpUrl with an fpKey gives a
 * Remote Id target, or with a region a Remote Name target. Anything else gives Off.
 */
package com.ixrevan.fisherman.impl.data.mapper

import com.ixrevan.fisherman.FishermanSimulationConfig
import com.ixrevan.fisherman.impl.data.model.SessionResponse
import com.ixrevan.fisherman.impl.model.SimulationMode

internal class ConfigMapper() {

    fun toSimulationMode(response: SessionResponse?): SimulationMode {
        response ?: return SimulationMode.Off
        // Both conditions are required, so an enabled simulation with a null config falls through
        // to the remote checks.
        if (response.simulation?.enabled == true && response.simulation.config != null) {
            val config = response.simulation.config
            return SimulationMode.Simulated(
                FishermanSimulationConfig(
                    visitorId = config.visitorId,
                    requestId = config.requestId,
                    riskLabels = config.riskLabels
                )
            )
        }
        return when {
            !response.fpUrl.isNullOrBlank() -> {
                when {
                    // fpKey wins over region when both are set. For example, a non-blank fpUrl
                    // with a blank fpKey and region "r1" yields a Name("r1") target.
                    !response.fpKey.isNullOrBlank() -> SimulationMode.Remote(
                        url = response.fpUrl,
                        target = SimulationMode.Remote.Target.Id(response.fpKey)
                    )

                    !response.region.isNullOrBlank() -> SimulationMode.Remote(
                        url = response.fpUrl,
                        target = SimulationMode.Remote.Target.Name(response.region)
                    )

                    else -> SimulationMode.Off
                }
            }

            else -> SimulationMode.Off
        }
    }
}
