package app.callbacks

/** The swap screen's callbacks by case (the project cases of app.auth.password.ActionHandler). */
typealias IndexedCallback = app.auth.password.lambda.ActionHandler

/** Launches the request, its result to the swap screen's [callback]. */
fun app.flow.CoroutineEventHandler.launchWithSuccess(callback: IndexedCallback): kotlinx.coroutines.Job =
    launch({ callback(it) }, null)

/** Collects the request, each value to the swap screen's [callback]. */
fun <T> app.viewmodel5.FlowRequest<T>.launchWithSuccess(callback: IndexedCallback): kotlinx.coroutines.Job =
    subscribe { callback(it) }
