package com.ixrevan.fisherman.impl.model

import com.ixrevan.fisherman.FishermanSimulationConfig

/**
 * How a capture runs, as the backend's session info decides it.
 */
internal sealed interface SimulationMode {

    /** The backend sent no usable settings: Fisherman is disabled. */
    object Off : SimulationMode

    /** The backend asks for a simulated fingerprint with the given data. */
    data class Simulated(val config: FishermanSimulationConfig) : SimulationMode

    /** A real fingerprint, taken from the service at [url] for the given target. */
    data class Remote(val url: String, val target: Target) : SimulationMode {

        sealed interface Target {
            data class Id(val value: String) : Target
            data class Name(val value: String) : Target
        }
    }
}
