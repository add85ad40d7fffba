package feature.otp.lambda

import app.otp.OtpState

/**
 * The project kind of feature.otp.StateUpdater that the start closure's screens construct (that
 * merged updater stays out: its kind 0 is a Compose semantics setter): kind 4 sets whether the code
 * screen's continue button is enabled and clears its error. Same kind, same body.
 */
class StateUpdater(val enabled: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        4 -> (it as OtpState).copy(error = null, isContinueButtonEnabled = enabled)
        // Kinds 17 and 18: the exchange provider choice's refresh switch and its submit button
        // (app.exchange10's Show/HideRefreshingCollector).
        17 -> (it as app.exchange10.ExchangeProviderState).copy(isRefreshingEnabled = enabled)
        18 -> (it as app.exchange10.ExchangeProviderState).copy(isButtonEnabled = enabled)
        else -> throw IllegalArgumentException("StateUpdater kind $kind")
    }
}
