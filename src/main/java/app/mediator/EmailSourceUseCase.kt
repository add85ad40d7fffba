/*
 * Reads the e-mail address from the auth mediator's auth source data, returning an empty string
 * when there is none.
 */
package app.mediator

import app.base.BaseMediator

import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.phone.AuthSourceData
import com.jalronex.domain.mediators.AuthMediator
import ui.feed.EmailProvider
import validation.ValidationManager

class EmailSourceUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val validationManager: ValidationManager
) : BaseMediator(authMediator, serverStatusRepository), EmailProvider, ui.feed.FeedEventA  {

    /**
     * An e-mail source with a null e-mail and any other source type both yield an empty string.
     */
    suspend fun fetchEmail(): String {
        val userChoice = authMediator.getAuthSourceData()
        return when (userChoice) {
            is AuthSourceData.ByEmail -> userChoice.email ?: ""
            else -> {""}
        }
    }
}
