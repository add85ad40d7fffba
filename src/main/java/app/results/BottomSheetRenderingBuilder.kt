package app.results

import app.di5.Provider2

/**
 * The providers a screen's view model is built from at the main level's module holder
 * (app.injection.ModuleProvider): its interactor (the crypto-currency use case) and the two
 * managers the graph sets on every view model.
 */
class BottomSheetRenderingBuilder(
    @JvmField val serviceFactory: Provider2<*>,
    @JvmField val analyticsSink: Provider2<*>,
    @JvmField val endpointConfig: Provider2<*>,
)
