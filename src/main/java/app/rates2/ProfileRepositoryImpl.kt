/*
 * Serves the signed-in profile to the app: identifiers come straight from preference storage,
 * remote calls go through the API objects reached by casting profileDataSource to the remote
 * source, and results are kept in two holders. profileCache's firstState holds the full
 * ProfileData that getProfileFlow and reloadProfile share, while its secondState holds the
 * ProfileInfoData behind profileFlow and refreshProfileInfo. Each cache is exposed through a
 * StartOnceFlow that drops nulls and repeats and is handed the matching load method. Favorite
 * pairs are changed in favoritesCache before the request and restored if it throws.
 */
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
import app.repository.CountryRepository
import app.repository.ProfileRepository as ProfileRemoteSource
import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import com.jalronex.domain.entities.network.profile.NwProfileSettingsDefaultCurrencyBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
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
class ProfileRepositoryImpl(
    val profileCache: PairStateHolder,
    private val preferenceStorage: PreferenceStorage,
    private val uuidProvider: UuidProvider,
    val profileDataSource: ProfileDataSource,
    private val metaDataSource: ItemModel,
    private val profileInfoLocalDataSource: ProfileInfoRepository,
    val profileSectionLocalDataSource: ProfileSectionLocalDataSource,
    val countryLocalDataSource: CountryRepository,
    val socketRemoteDataSource: SettingsSource,
    private val settingsRemoteDataSource: HelpCenterRepository,
    val favoritesCache: ItemsStateHolder,
    private val localeProvider: AppLocaleProvider
) : TaggedHolder(17), ProfileRepository {

    /**
     * The signed-in profile's uuid, which every caller puts in a profiles/{profileUuid} path. It
     * reads storage on every access, so a changed profile is used by the next request.
     */
    override fun getAuthToken(): String = preferenceStorage.profileUuid()

    override fun getUserId(): String = preferenceStorage.userId()

    /**
     * Returns the same stored userId as getUserId.
     */
    override fun getUserUuid(): String = preferenceStorage.userId()

    override fun getProfileUuid(): String = preferenceStorage.profileUuid()

    /**
     * Returns the profile uuid, like getProfileUuid and getAuthToken.
     */
    override fun getProfileId(): String = preferenceStorage.profileUuid()

    override suspend fun getDefaultCurrency(): ProfileSettingsData.DefaultCurrency =
        profileDataSource.getDefaultCurrency(getProfileUuid())

    /**
     * A fresh uuid is generated for every call's body; the cast throws ClassCastException when
     * profileDataSource is not the remote source.
     */
    override suspend fun setDefaultCurrencyCode(currencyCode: String) {
        (profileDataSource as ProfileRemoteSource).profileApi.updateDefaultCurrencies(
            getProfileUuid(),
            NwProfileSettingsDefaultCurrencyBody(uuidProvider.generateUuid(), currencyCode)
        )
    }

    override suspend fun sendPoaToken() {
        val deviceId = uuidProvider.getDeviceInfo()
        val result: PoaTokenResponse = (profileDataSource as ProfileRemoteSource).profileApi.createAddressRefill(getAuthToken(), deviceId)
        scope.async { result }.await()
    }

    /** The proof-of-address refill asked again (the dashboard's LoadAcquisitionFlowAction): [sendPoaToken]. */
    suspend fun refreshPoaToken() = sendPoaToken()

    override suspend fun sendEddToken() {
        val authToken = getAuthToken()
        val deviceId = uuidProvider.getDeviceInfo()
        val result: EddTokenResponse = (profileDataSource as ProfileRemoteSource).eddApi.createEddToken(authToken, deviceId, "NON_PEP")
        scope.async { result }.await()
    }

    override suspend fun sendPoaTokenLegacy() {
        val deviceId = uuidProvider.getDeviceInfo()
        val result: PoaTokenResponse = (profileDataSource as ProfileRemoteSource).profileApi.createTaxRemediationRefill(getAuthToken(), deviceId)
        scope.async { result }.await()
    }

    /**
     * Takes the first non-null info that the shared info flow emits, starting it if needed; a null
     * result counts as not verified.
     */
    override suspend fun isUserProfileVerified(): Boolean {
        val profileInfo: ProfileInfoData? = mProfileFlow.startFlow().firstOrNull()
        return profileInfo?.isVerified ?: false
    }

    override suspend fun uploadTaxesDocuments(issue: String, details: String) {
        // Reads the cached full profile without loading it, so before reloadProfile has run the
        // name and email are both empty. The name joins the first personal-data section's names
        // with a space, a missing part becoming empty: firstName Ann with no lastName gives "Ann
        // ".
        val profileInfo = profileCache.firstState.value as ProfileData?
        val userName = profileInfo?.sectionList
            ?.filterIsInstance<ProfileData.SectionPersonalData>()
            ?.firstOrNull()
            ?.let { data ->
                (data.firstName ?: "") + " " + (data.lastName ?: "")
            } ?: ""

        val userEmail = getUserEmail()
        settingsRemoteDataSource.settingsApi.postTaxesReportToUrl(
            "https://support.app.example/api/v2/requests.json",
            NwTaxesReportingRequest(issue, userName, userEmail, details)
        )
    }

    override suspend fun addFavoritePair(tradingPair: ExchangeFilterTradingPair) {
        // Update the cache first and roll it back if the request fails
        favoritesCache.items.value = favoritesCache.items.value as List<*> + tradingPair
        // Catching Throwable also catches cancellation; the rollback runs and the same error is
        // rethrown so the caller still sees the failure.
        try {
            (profileDataSource as ProfileRemoteSource).profileApi.addFavoritePair(
                getAuthToken(),
                tradingPair.operationType,
                tradingPair.sourceCurrencyCode,
                tradingPair.targetCurrencyCode
            )
        } catch (e: Throwable) {
            // Minus drops only the first element equal to the pair, so a pair that was already
            // present keeps one copy after the rollback.
            favoritesCache.items.value = favoritesCache.items.value as List<*> - tradingPair
            throw e
        }
    }

    override suspend fun removeFavoritePair(tradingPair: ExchangeFilterTradingPair) {
        // Update the cache first and roll it back if the request fails
        favoritesCache.items.value = favoritesCache.items.value as List<*> - tradingPair
        try {
            (profileDataSource as ProfileRemoteSource).profileApi.deleteFavoritePair(
                getAuthToken(),
                tradingPair.operationType,
                tradingPair.sourceCurrencyCode,
                tradingPair.targetCurrencyCode
            )
        } catch (e: Throwable) {
            // The rollback appends at the end, so order can change: removing B from [A, B, C] and
            // failing leaves [A, C, B].
            favoritesCache.items.value = favoritesCache.items.value as List<*> + tradingPair
            throw e
        }
    }

    /**
     * Initialized with the object even though it is declared after the methods; filterNotNull
     * hides the cache's empty state and distinctUntilChanged skips re-emits of an equal value
     * after refreshProfileInfo.
     */
    private val mProfileFlow = StartOnceFlow(
        (profileCache.secondState as Flow<ProfileInfoData?>).filterNotNull().distinctUntilChanged(),
        scope,
        { refreshProfileInfo() }
    )

    /** The profile's info; its first collector has it loaded. */
    override val profileFlow: Flow<ProfileInfoData>
        get() = mProfileFlow.startFlow()

    override fun getProfileInfo(): Flow<ProfileInfoData> = mProfileFlow.startFlow()

    /** Loads the profile's info into the cache that profileFlow follows. */
    override suspend fun refreshProfileInfo() {
        (profileCache.secondState as MutableStateFlow<ProfileInfoData?>).value =
            profileDataSource.getProfileInfo(getProfileUuid())
    }

    /**
     * Cached shared flow for the full profile, created once under the lock on the first
     * getProfileFlow call.
     */
    private var prevProfileFlow: StartOnceFlow<ProfileData>? = null
    private val lock = ReentrantLock()

    /**
     * Reads the field once without the lock and only locks when it is null; the second read inside
     * the lock keeps two threads from each building a StartOnceFlow over the same cache.
     */
    override fun getProfileFlow(useFreshData: Boolean): Flow<ProfileData?> {
        var prevProfileFlow: StartOnceFlow<ProfileData>? = prevProfileFlow
        // Detect current active flow
        if (prevProfileFlow == null) {
            // Double-checked locking
            prevProfileFlow = lock.withLock {
                var localFlow: StartOnceFlow<ProfileData>? = this@ProfileRepositoryImpl.prevProfileFlow
                if (localFlow == null) {
                    // Create new shared flow
                    val createdStateFlow = profileCache.firstState
                    localFlow = StartOnceFlow((createdStateFlow as Flow<ProfileData?>).filterNotNull().distinctUntilChanged(), scope, { reloadProfile() })
                    this@ProfileRepositoryImpl.prevProfileFlow = localFlow
                }
                localFlow
            }
        }
        // Store new active flow
        this.prevProfileFlow = prevProfileFlow

        // Return current active shared flow or renew it
        return if (useFreshData) {
            // With useFreshData the started flag is cleared before startFlow, so that call begins
            // the shared flow again instead of reusing the earlier start; callers without it share
            // the first start.
            prevProfileFlow!!.started.set(false)
            prevProfileFlow.startFlow()
        } else prevProfileFlow!!.startFlow()
    }

    override suspend fun reloadProfile(): ProfileData? {
        // Emitting into the MutableStateFlow replaces the value; a null result is stored but
        // filtered out of getProfileFlow's stream, so collectors keep their last profile.
        val profileInfo = ProfileLoader(this).load()
        (profileCache.firstState as MutableStateFlow<ProfileData?>).emit(profileInfo)
        return profileInfo
    }

    /**
     * Picks the first section whose type is email; if that section is not a SectionEmail, or there
     * is no profile or no such section, the result is empty rather than searching further.
     */
    fun getUserEmail(): String {
        val profileInfo = profileCache.firstState.value as ProfileData?
        return profileInfo?.sectionList
            ?.firstOrNull { it.type.isEmail() }
            ?.let { (it as? ProfileData.SectionEmail)?.email }
            ?: ""
    }
}
