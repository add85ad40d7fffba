package agreements

import app.rates2.ConsentRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import repository.AgreementsRepository

/**
 * Loads required agreements; the casts throw ClassCastException for any other interactor or
 * repository type.
 */
class TermsEventCoroutine(private val viewModel: TermsViewModel) {
    suspend fun invoke(scope: CoroutineScope) =
        ((viewModel.interactor as ConsentRepositoryImpl).agreementsRepository as AgreementsRepository)
            .getRequiredAgreements()
}
