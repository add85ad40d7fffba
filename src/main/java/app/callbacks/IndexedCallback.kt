package app.callbacks

/** The swap screen's callbacks by case (the swap cases of app.auth.password.ActionHandler). */
internal typealias IndexedCallback = app.exchange3.lambda.ActionHandler

/** Launches the request, its result to the swap screen's [callback]. */
internal fun app.flow.CoroutineEventHandler.launchWithSuccess(callback: IndexedCallback): kotlinx.coroutines.Job =
    launch({ callback(it) }, null)

/** Collects the request, each value to the swap screen's [callback]. */
internal fun <T> app.viewmodel5.FlowRequest<T>.launchWithSuccess(callback: IndexedCallback): kotlinx.coroutines.Job =
    subscribe { callback(it) }
