package app.buy

import inject.LazyProvider

/**
 * What a buy-flow screen's view-model factory holds for ViewModelFactory: the dependencies of the
 * screen's view model, each built on first use. A screen that needs no coordinator, tracker or
 * context gets a provider of null there.
 */
class ScreenDeps(
    val dispatchers: LazyProvider,
    val interactor: LazyProvider,
    val coordinator: LazyProvider,
    val tracker: LazyProvider,
    val context: LazyProvider,
    val sharedServices: LazyProvider,
    val sharedResources: LazyProvider,
)

/** A feature's module: [component] builds the feature's component on first use. */
class FeatureModule(build: () -> Any) {
    private val component by lazy(build)

    fun component(): Any = component
}
