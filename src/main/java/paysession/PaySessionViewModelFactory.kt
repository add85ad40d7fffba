package paysession

import inject.LazyProvider

/**
 * The pay-session screen's view-model factory: the dependencies app.buy.ViewModelFactory builds
 * the view model from.
 */
class PaySessionViewModelFactory(val deps: Deps) {
    class Deps(
        val dispatchers: LazyProvider,
        val interactor: LazyProvider,
        val tracker: LazyProvider,
        val buyCoordinator: LazyProvider,
        val sharedServices: LazyProvider,
        val sharedResources: LazyProvider,
    )
}
