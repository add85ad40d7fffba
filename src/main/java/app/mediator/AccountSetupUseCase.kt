package app.mediator

import app.base.BaseMediator

import app.analytics2.AnalyticsManager
import app.rates2.MetaRepository
import app.storage.PersistentPreferenceStorage
import app.storage.PreferenceStorage
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.StoriesMediator
import com.jalronex.domain.mediators.SumsubMediator
import ui.feed.AccountSetupProvider
import com.jalronex.domain.enums.stories.SeriesId

/**
 * Declares no members, so AccountSetupProvider is served by BaseMediator or the interface's
 * defaults; only authMediator and serverStatusRepository reach the base class.
 */
class AccountSetupUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    val sumsubMediator: SumsubMediator,
    private val storiesMediator: StoriesMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val featureToggleMediator: FeatureToggleMediator,
    private val preferenceStorage: PreferenceStorage,
    private val persistentPreferenceStorage: PersistentPreferenceStorage,
    val analyticsManager: AnalyticsManager,
) : BaseMediator(authMediator, serverStatusRepository), AccountSetupProvider {

    init {
        this.profileMediator = profileMediator
    }

    /** Where the identity screen reads whether the Equals Money account is on. */
    val equalsMoneySettings: FiatWalletMediator get() = fiatWalletMediator

    /** Where the identity screen reads whether the web SDK replaces the native one. */
    val sumsubSettings: FeatureToggleMediator get() = featureToggleMediator

    /** The session's storage (the current profile's uuid). */
    val sessionStorage: PreferenceStorage get() = preferenceStorage

    /** The storage that outlives the session. */
    val preferences: PersistentPreferenceStorage get() = persistentPreferenceStorage

    /** The SDK's access token for the identity check; fails when the server gives none. */
    suspend fun fetchAccessToken(): AccessToken = AccessToken(checkNotNull(sumsubMediator.getAccessToken()) { "No Sumsub access token" })

    /** The SDK's access token for the proof-of-address check; fails when the server gives none. */
    suspend fun fetchPoaAccessToken(): AccessToken = AccessToken(checkNotNull(profileMediator.getPoaToken()) { "No proof-of-address token" })

    /** After the identity check is approved: the backend reads its results (ProfileMediator). */
    suspend fun fetchSumsubResults() = internalProfileMediator.fetchSumsubResults()

    /** After the EDD or proof-of-address documents were sent: the backend is told (ProfileMediator). */
    suspend fun postSumsubCredentials() = internalProfileMediator.postSumsubCredentials()

    /** The KYC education videos: the preview image and the videos' addresses. */
    suspend fun loadKycEducationVideos(): KycEducationVideos = KycEducationVideos(
        storiesMediator.getPreviewUrl(SeriesId.KycEducation),
        storiesMediator.getStories(SeriesId.KycEducation).orEmpty().map { it.url },
    )
}

/** An SDK access token. */
data class AccessToken(val token: String)

/** The KYC education videos' preview and addresses. */
data class KycEducationVideos(val previewUrl: String?, val videoUrls: List<String>)
