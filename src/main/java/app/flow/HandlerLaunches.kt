package app.flow

/**
 * Launches the prepared request and hands its result to [onSuccess] (the screens' shared callbacks
 * take the result and return a value of their own, which is dropped here).
 */
fun CoroutineEventHandler.setSuccess(onSuccess: (Any?) -> Any?) {
    launchWithSuccessHandler { result -> onSuccess(result) }
}
