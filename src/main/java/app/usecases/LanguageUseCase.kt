/*
 * Changes the user's language by storing it on the profile, making it the application language,
 * and then refreshing challenges.
 */
package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.enums.Language
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ProfileMediator
import app.base.BaseMediator

class LanguageUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    private val challengeMediator: ChallengeMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    /**
     * The inherited nullable profileMediator is filled here, because setLanguage dereferences it
     * with !!.
     */
    init {
        this.profileMediator = profileMediator
    }

    suspend fun setLanguage(language: Language) {
        profileMediator!!.setProfileLanguage(language)
        profileMediator!!.applicationLanguage = language

        // Runs only after both language updates have returned.
        challengeMediator.updateChallenges()
    }
}
