/*
 * Requests IBAN creation for the currency code in the view model's current CreateAccountState; the
 * casts throw if the interactor or state has another type.
 */
package accountcreation

import accountcreation.WalletInteractorImpl

import kotlinx.coroutines.CoroutineScope

/** Wrapper for IBAN creation flow. */
class CreateIbanContinuation(
    val viewModel: PhoneFlowViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val interactor = viewModel.interactor as WalletInteractorImpl
        val code = (viewModel.getState() as CreateAccountState).currency.code.value
        return interactor.api.createIban(code)
    }
}
