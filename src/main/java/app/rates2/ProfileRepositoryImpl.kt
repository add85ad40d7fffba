package app.rates2

import app.holder.TaggedHolder
import app.state4.ItemsStateHolder
import app.state4.PairStateHolder
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.network.profile.EddTokenResponse
import com.jalronex.domain.entities.network.profile.PoaTokenResponse
import com.jalronex.domain.entities.network.settings.NwTaxesReportingRequest
import datasource.CountryRepository
import app.repository.HelpCenterRepository
import app.repository.ProfileInfoRepository
import kotlinx.coroutines.async
import app.util3.AppLocaleProvider
import repositories.ProfileRepository
import marks.ItemModel
import marks.ProfileDataSource
import marks.ProfileSectionLocalDataSource
import marks.SettingsSource
import app.storage.PreferenceStorage
import pelvaVex.StartOnceFlow
import app.provider.UuidProvider
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implementation of the [ProfileRepository] that hides the details about local & remote data managing.
 */
internal class ProfileRepositoryImpl(
    private val profileCache: PairStateHolder,
    private val preferenceStorage: PreferenceStorage,
    private val uuidProvider: UuidProvider,
    private val profileDataSource: ProfileDataSource,
    private val metaDataSource: ItemModel,
    private val profileInfoLocalDataSource: ProfileInfoRepository,
    private val profileSectionLocalDataSource: ProfileSectionLocalDataSource,
    private val countryLocalDataSource: CountryRepository,
    private val socketRemoteDataSource: SettingsSource,
    private val settingsRemoteDataSource: HelpCenterRepository,
    private val favoritesCache: ItemsStateHolder,
    private val localeProvider: AppLocaleProvider
) : TaggedHolder(17), ProfileRepository {

    /**
     * This reads storage on every access, so a changed auth token is used by the next request.
     */
    override fun getAuthToken(): String = preferenceStorage.authToken()

    override suspend fun sendPoaToken() {
        val deviceId = uuidProvider.getDeviceInfo()
        val result: PoaTokenResponse = profileDataSource.profileApi.getPoaToken(getAuthToken(), deviceId)
        scope.async { result }.await()
    }

    override suspend fun sendEddToken() {
        val authToken = getAuthToken()
        val deviceId = uuidProvider.getDeviceInfo()
        val result: EddTokenResponse = profileDataSource.eddApi.fetchEddToken(authToken, deviceId, "NON_PEP")
        scope.async { result }.await()
    }

    override suspend fun sendPoaTokenLegacy() {
        val deviceId = uuidProvider.getDeviceInfo()
        val result: PoaTokenResponse = profileDataSource.profileApi.getPoaTokenLegacy(getAuthToken(), deviceId)
        scope.async { result }.await()
    }

    override suspend fun isUserProfileVerified(): Boolean {
        // A null profile counts as not verified.
        val profileInfo: ProfileInfoData? = Fq.z_2.v(mProfileFlow.startFlow())
        return profileInfo?.isVerified ?: false
    }

    override suspend fun uploadTaxesDocuments(issue: String, details: String) {
        val profileInfo = profileCache.firstState.value
        // Missing name parts become empty, e.g. firstName "Ann" with no lastName gives "Ann ".
        // With no personal-data section the name is empty.
        val userName = profileInfo?.sectionList
            ?.filterIsInstance<ProfileData.SectionPersonalData>()
            ?.firstOrNull()
            ?.let { data ->
                (data.firstName ?: "") + " " + (data.lastName ?: "")
            } ?: ""

        val userEmail = getUserEmail()
        // Name and email come from the cached profile, so before it loads both are sent empty.
        settingsRemoteDataSource.settingsApi.submitRequest(
            "https://support.app.example/api/v2/requests.json",
            body = NwTaxesReportingRequest(
                subject = issue,
                requesterName = userName,
                requesterEmail = userEmail,
                commentBody = details
            )
        )
    }

    override suspend fun addFavoritePair(tradingPair: ExchangeFilterTradingPair) {
        // Update the cache first and roll it back if the request fails
        favoritesCache.add(tradingPair)
        try {
            profileDataSource.profileApi.addFavoritePair(
                getAuthToken(),
                tradingPair.operationType,
                tradingPair.sourceCurrencyCode,
                tradingPair.targetCurrencyCode
            )
        } catch (e: Throwable) {
            favoritesCache.delete(tradingPair)
            // The cache is restored before rethrowing, so the caller still sees the failure.
            throw e
        }
    }

    override suspend fun removeFavoritePair(tradingPair: ExchangeFilterTradingPair) {
        // Update the cache first and roll it back if the request fails
        favoritesCache.delete(tradingPair)
        try {
            profileDataSource.profileApi.removeFavoritePair(
                getAuthToken(),
                tradingPair.operationType,
                tradingPair.sourceCurrencyCode,
                tradingPair.targetCurrencyCode
            )
        } catch (e: Throwable) {
            // This puts back the pair removed above, then the error is rethrown.
            favoritesCache.add(tradingPair)
            throw e
        }
    }

    private val mProfileFlow = StartOnceFlow(
        Fq.z_2.o(Fq.P_2(profileCache.secondState, 2)),
        scope,
        ::onActive
    )

    private var prevProfileFlow: StartOnceFlow? = null
    private val lock = ReentrantLock()

    /**
     * One StartOnceFlow is built from firstState and shared by all callers. The lock keeps
     * concurrent first calls from building separate flows.
     */
    override fun getProfileFlow(useFreshData: Boolean): Fq.j_2 {
        var prevProfileFlow: StartOnceFlow? = prevProfileFlow
        // Detect current active flow
        if (prevProfileFlow == null) {
            // Double-checked locking
            prevProfileFlow = lock.withLock {
                // The field is read again under the lock, because another thread may have set it
                // after the unlocked read.
                var localFlow: StartOnceFlow? = this@ProfileRepositoryImpl.prevProfileFlow
                if (localFlow == null) {
                    // Create new shared flow
                    val createdStateFlow = profileCache.firstState
                    localFlow = StartOnceFlow(Fq.z_2.o(Fq.P_2(createdStateFlow, 2)), scope, ::onActive)
                }
                localFlow
            }
        }
        // Store new active flow
        this.prevProfileFlow = prevProfileFlow

        // Return current active shared flow or renew it
        return if (useFreshData) {
            // Clearing started makes this startFlow call start again instead of reusing the
            // earlier start.
            prevProfileFlow!!.started.set(false)
            prevProfileFlow.startFlow()
        } else prevProfileFlow!!.startFlow()
    }

    /**
     * The result is emitted to firstState, which feeds getProfileFlow and getUserEmail.
     */
    override suspend fun reloadProfile(): ProfileData? {
        val profileInfo = ProfileLoader(this).load()
        profileCache.firstState.emit(profileInfo)
        return profileInfo
    }

    /**
     * This returns empty when no section has an email type. It also returns empty when the first
     * such section is not a SectionEmail, even if a later one is.
     */
    fun getUserEmail(): String {
        val profileInfo = profileCache.firstState.value
        return profileInfo?.sectionList
            ?.firstOrNull { it.type.isEmail }
            ?.let { (it as? ProfileData.SectionEmail)?.email }
            ?: ""
    }
}
