/*
 * Fetches the required agreements by casting the view model's interactor to a consent holder and
 * reading its repository.
 */
package agreements

import app.ui.base.ConsentHolder
import kotlinx.coroutines.CoroutineScope
import app.repository.ConsentRepository as AgreementsRepository

class TermsEventCoroutine(private val viewModel: TermsViewModel) {
    suspend fun invoke(scope: CoroutineScope) =
        ((viewModel.interactor as ConsentHolder).repository as AgreementsRepository)
            .getRequiredAgreements()
}
