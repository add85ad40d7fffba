package app.flow

/**
 * Launches the prepared request and hands its result to [onSuccess] (the screens' shared callbacks
 * take the result and return a value of their own, which is dropped here).
 */
fun CoroutineEventHandler.setSuccess(onSuccess: (Any?) -> Any?) {
    launchWithSuccessHandler { result -> onSuccess(result) }
}

/** Sets whether the request shows the loading indicator, for a call chain: `request.enabled(false).launch()`. */
fun <H : BaseEventHandler> H.enabled(value: Boolean): H = apply { enabled = value }

/** The screens' name for a request's loading switch, [BaseEventHandler.enabled]. */
var BaseEventHandler.showLoader: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }
