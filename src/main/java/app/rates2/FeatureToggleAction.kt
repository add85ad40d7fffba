/*
 * Syncs feature toggles from the repository, with fallback off, only when the payload is null; a
 * non-null payload does nothing.
 */
package app.rates2

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData

import repositories.FeatureToggleRepository

class FeatureToggleAction(private val featureToggleRepository: FeatureToggleRepository) {
    suspend operator fun invoke(payload: FeatureToggleData?) {
        payload?.let {} ?: featureToggleRepository.syncToggles(fallback = false)
    }
}
