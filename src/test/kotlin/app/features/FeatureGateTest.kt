/*
 * Checks that a remote flag passes the gate only while supportedFeatures holds it, and that
 * NoFlag.INSTANCE passes only once betaFeatures holds it.
 */
package app.features

import app.config.flags.NoFlag
import app.config.flags.RemoteFlag
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which features the graph's feature gate lets through. */
class FeatureGateTest {

    @Test
    fun `remote flags follow the supported list and the placeholder flag the beta list`() {
        val gate = FeatureGate()
        gate.supportedFeatures = listOf(RemoteFlag.FORCE_LOGS_ENABLED)
        gate.betaFeatures = emptyList()

        assertTrue(gate.isSupported(RemoteFlag.FORCE_LOGS_ENABLED))
        assertFalse(gate.isSupported(RemoteFlag.IGNORE_REMEMBER_ME_EMAIL))
        assertFalse(gate.isSupported(NoFlag.INSTANCE))

        // Only the beta list changes here, so the placeholder flag now passing rests on
        // betaFeatures alone.
        gate.betaFeatures = listOf(NoFlag.INSTANCE)
        assertTrue(gate.isSupported(NoFlag.INSTANCE))
    }
}
