package app.flow

/** The screens' name for a flow request's loading switch, [app.viewmodel5.FlowRequest.enabled]. */
var <T> app.viewmodel5.FlowRequest<T>.showLoader: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }
