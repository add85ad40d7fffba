/*
 * Calls refresh on the interactor directly, with no cast to BaseMediator needed.
 */
package app.viewmodel5

public suspend fun refreshAction(viewModel: BaseViewModel) {
    viewModel.interactor.refresh()
}
