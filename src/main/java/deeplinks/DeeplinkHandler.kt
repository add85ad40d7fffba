package deeplinks

/**
 * What app.di.api.SwitchingFactory id 15 builds from the graph's set of start-up initializers
 * (app.di.AppComponent's initializerRunnerProvider): it keeps the set it runs.
 */
class DeeplinkHandler(@JvmField val initializers: Set<*>)
