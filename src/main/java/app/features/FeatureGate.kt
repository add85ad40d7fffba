/*
 * Answers whether a feature key is supported by checking a different source for each kind of key.
 * Both lists are lateinit and must be assigned before isSupported is called with a LogFlagKey or
 * NoFlag.
 */
package app.features

import app.config.flags.FeatureFlags
import app.config.flags.FeatureKey
import app.config.flags.LogFlagKey
import app.config.flags.NoFlag
import app.config.flags.ToggleKey

class FeatureGate {

    @Volatile
    lateinit var supportedFeatures: List<FeatureKey>

    @Volatile
    lateinit var betaFeatures: List<FeatureKey>

    fun isSupported(feature: FeatureKey): Boolean {
        return when (feature) {
            is LogFlagKey -> supportedFeatures.contains(feature)
            is ToggleKey -> feature in FeatureFlags.toggleFlags && emptyList<Any>().contains(feature.key)
            is NoFlag -> betaFeatures.contains(feature)
        }
    }
}
