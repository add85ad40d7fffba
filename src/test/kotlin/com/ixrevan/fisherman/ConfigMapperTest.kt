/*
 * Pins the order of choices that ConfigMapper.toSimulationMode applies to a session answer. An
 * enabled simulation wins, then a non-blank key gives a remote Id target, then the region gives a
 * Name target. A blank URL or a null answer gives Off.
 */
package com.ixrevan.fisherman

import com.ixrevan.fisherman.impl.data.mapper.ConfigMapper
import com.ixrevan.fisherman.impl.data.model.FishermanSimulation
import com.ixrevan.fisherman.impl.data.model.SessionResponse
import com.ixrevan.fisherman.impl.model.SimulationMode
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigMapperTest {

    private val mapper = ConfigMapper()

    @Test
    fun simulationWinsThenKeyThenRegionElseOff() {
        // The enabled simulation wins even though key and URL are also present.
        val simulated = FishermanSimulation(true, FishermanSimulation.Config("visitor", "req", null))
        assertEquals(
            SimulationMode.Simulated(FishermanSimulationConfig("visitor", "req", null)),
            mapper.toSimulationMode(SessionResponse("key", "https://fp", "EU", simulated)),
        )
        // With the same config disabled, the simulation is ignored and the key selects the Id
        // target.
        assertEquals(
            SimulationMode.Remote("https://fp", SimulationMode.Remote.Target.Id("key")),
            mapper.toSimulationMode(SessionResponse("key", "https://fp", "EU", FishermanSimulation(false, simulated.config))),
        )
        // A blank key falls through to the region. The omitted fourth argument leaves simulation
        // out.
        assertEquals(
            SimulationMode.Remote("https://fp", SimulationMode.Remote.Target.Name("EU")),
            mapper.toSimulationMode(SessionResponse(" ", "https://fp", "EU")),
        )
        // A blank URL gives Off even with a key present.
        assertEquals(SimulationMode.Off, mapper.toSimulationMode(SessionResponse("key", " ", "EU")))
        assertEquals(SimulationMode.Off, mapper.toSimulationMode(null))
    }
}
