package paysession

import inject.LazyProvider

/**
 * The pay-session screen's view-model factory: the dependencies app.buy.ViewModelFactory builds
 * the view model from.
 */
class PaySessionViewModelFactory(val deps: Deps) {
    /** a dispatchers, b interactor, c tracker, d buy-flow coordinator, e shared services, f shared resources. */
    class Deps(
        val a: LazyProvider,
        val b: LazyProvider,
        val c: LazyProvider,
        val d: LazyProvider,
        val e: LazyProvider,
        val f: LazyProvider,
    )
}
