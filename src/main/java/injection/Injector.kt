package injection

/** The entry of the graph API (app.di.Injector) under the package its callers import it from. */
typealias Injector = app.di.Injector
