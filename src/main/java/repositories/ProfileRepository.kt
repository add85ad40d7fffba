package repositories

import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.profile.ProfileSettingsData
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's profile: its sections and info, settings, favourite pairs and the identity
 * tokens sent for it; app.rates2.ProfileRepositoryImpl implements it.
 */
interface ProfileRepository {
    /** The profile's info (verification and the like), each time it changes. */
    val profileFlow: Flow<ProfileInfoData>

    /** The profile's sections; with useFreshData they are loaded again first. */
    fun getProfileFlow(useFreshData: Boolean): Flow<ProfileData?>

    suspend fun reloadProfile(): ProfileData?

    /** The profile's info, each time it changes, as the screens read it. */
    fun getProfileInfo(): Flow<ProfileInfoData>

    /** Loads the profile's info again, for getProfileInfo's collectors. */
    suspend fun refreshProfileInfo()

    fun getUserId(): String

    fun getUserUuid(): String

    fun getProfileUuid(): String

    fun getAuthToken(): String

    fun getProfileId(): String

    suspend fun getDefaultCurrency(): ProfileSettingsData.DefaultCurrency

    suspend fun setDefaultCurrencyCode(currencyCode: String)

    suspend fun isUserProfileVerified(): Boolean

    suspend fun sendPoaToken()

    suspend fun sendEddToken()

    suspend fun sendPoaTokenLegacy()

    suspend fun uploadTaxesDocuments(issue: String, details: String)

    suspend fun addFavoritePair(tradingPair: ExchangeFilterTradingPair)

    suspend fun removeFavoritePair(tradingPair: ExchangeFilterTradingPair)
}
