package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.ProfileMediator
import app.base.BaseMediator

class AgreementsUseCase(
    authMediator: AuthMediator,
    private val challengeMediator: ChallengeMediator,
    val consentMediator: ConsentMediator,
    profileMediator: ProfileMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }

    /**
     * A missing URL becomes an empty string, so callers test for empty, not null.
     */
    suspend fun getPrivacyPolicyUrl2(): String {
        return consentMediator.getAgreements().privacyPolicyUrl ?: ""
    }

    /**
     * Same empty-string fallback; each call fetches the agreements again.
     */
    suspend fun getTermsOfUseUrl2(): String {
        return consentMediator.getAgreements().termsOfUseUrl ?: ""
    }

    /** The user's consents, fresh from the server on every call. */
    suspend fun fetchConsents() = consentMediator.getConsents()

    /** The help center address that the settings screen opens as its support page. */
    suspend fun getSupportUrl() = consentMediator.getHelpCenterUrl()
}
