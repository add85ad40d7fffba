/*
 * Holds the marketing API, a resources provider and a build provider as the AffiliationRepository;
 * its class body declares nothing.
 */
package app.repository

import api.FingerprintMarketingApi
import app.keyboard.ResourcesProvider
import app.network.BuildProvider
import marks.AffiliationRepository

class AffiliationRepositoryImpl(
    val affiliationApi: FingerprintMarketingApi,
    val resourcesProvider: ResourcesProvider,
    private val buildProvider: BuildProvider
) : AffiliationRepository{

}
